/*
 * Holds ten String fields. isdefault is text rather than a boolean, and address is kept apart from
 * provincename, cityname and districtnname.
 */
package com.example.anshirui.wisdom.Molde;

public class TakedelterstinaModelds {
    public String isdefault ;
    public String message ;
    public String consignee ;
    public String districtnname ;
    public String ua_id ;
    public String address ;
    public String provincename ;
    public String mobile ;
    public String cityname ;
    public String status ;
}
