/*
 * Holds Sell, eid, PName, ShoppPrice and ImgUrl strings, and is the element type of
 * TakeshpceModelds.data.
 */
package com.example.anshirui.wisdom.Molde;

public class TakeShpcerModleds {
    public String Sell ;
    public String eid ;
    public String PName ;
    public String ShoppPrice ;
    public String ImgUrl ;
}
