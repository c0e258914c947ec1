/*
 * Holds twenty String fields and nothing else. buyCount, totalPrices and shoppPrice are text, so
 * arithmetic on them needs parsing, and isFree is a string rather than a boolean.
 */
package com.example.anshirui.wisdom.Molde;

public class TakeCarterModelds {
    public String orderNum ;
    public String buyCount ;
    public String totalPrices ;
    public String pid ;
    public String orderTime ;
    public String buyTime ;
    public String mobile ;
    public String isFree ;
    public String message ;
    public String categoryID ;
    public String consignee ;
    public String shoppPrice ;
    public String address ;
    public String status ;
    public String ua_id ;
    /**
     * Independent of status; nothing here links the two fields.
     */
    public String oStatus ;
    public String oid ;
    public String eid ;
    public String imgUrl ;
    public String pName;
}
