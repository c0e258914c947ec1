/*
 * Holds grade, r_id, acount, icon and relation strings for each entry of TakeZXMbevSModelds.data.
 */
package com.example.anshirui.wisdom.Molde;

public class TakebsModleds {
    public String grade ;
    public String r_id ;
    public String acount ;
    public String icon ;
    public String relation ;
}
