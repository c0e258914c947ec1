/*
 * Holds time, value and type strings for each element of TakeYJModelds.data.
 */
package com.example.anshirui.wisdom.Molde;

public class TakeYJSModleds {
    public String time ;
    public String value ;
    public String type ;
}
