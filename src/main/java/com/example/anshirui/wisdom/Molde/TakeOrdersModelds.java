/*
 * Holds eight String fields for one entry of TakeOrderModelds.data. buyCount and totalPrices are
 * text, so they need parsing before arithmetic.
 */
package com.example.anshirui.wisdom.Molde;

public class TakeOrdersModelds {
    public String  pName ;
    public String buyCount ;
    public String totalPrices ;
    public String orderTime ;
    public String oStatus ;
    public String oid ;
    public String orderNum ;
    public String imgUrl ;
}
