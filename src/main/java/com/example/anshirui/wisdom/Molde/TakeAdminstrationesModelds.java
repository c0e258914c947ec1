/*
 * Holds five String fields for each entry of TakeAdminstrationModelds.data; isdefault is text, not
 * a boolean.
 */
package com.example.anshirui.wisdom.Molde;

public class TakeAdminstrationesModelds {
    public String isdefault ;
    public String consignee ;
    public String ua_id ;
    public String moblie ;
    public String address ;
}
