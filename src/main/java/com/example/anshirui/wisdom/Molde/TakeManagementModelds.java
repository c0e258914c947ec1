/*
 * Holds thirteen public String fields whose names mix cases, such as Address, ua_id and eid. Java
 * names are case-sensitive, so Address and address would be different fields.
 */
package com.example.anshirui.wisdom.Molde;

public class TakeManagementModelds {
    public String isFree ;
    public String ua_id ;
    public String Address ;
    public String PName ;
    public String message ;
    public String number ;
    public String ImgUrl ;
    public String Consignee ;
    public String TotalPrices ;
    public String status ;
    public String ShoppPrice ;
    public String Mobile ;
    public String eid ;
}
