/*
 * Holds value, start and end strings. It has the same shape as TakeIFModleds and TakeLeModleds but
 * is a separate type.
 */
package com.example.anshirui.wisdom.Molde;

public class TakeGXYModleds {
    public String value ;
    public String start ;
    public String end ;
}
