/*
 * Holds time, value and title strings. It has the same shape as TakeYjModleds but is a distinct
 * type.
 */
package com.example.anshirui.wisdom.Molde;

public class TakeXXJModleds {
    public String time ;
    public String value ;
    public String title ;
}
