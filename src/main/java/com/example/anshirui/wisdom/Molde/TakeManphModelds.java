/*
 * Holds message and status plus three capitalised String fields: Consignee, Mobile and Address.
 */
package com.example.anshirui.wisdom.Molde;

public class TakeManphModelds {
    public String message ;
    public String status ;
    public String Consignee ;
    public String Mobile ;
    public String Address ;
}
