/*
 * Holds value, start and end strings, and is the element type of TakeZXMbModelds.block.
 */
package com.example.anshirui.wisdom.Molde;

public class TakeIFModleds {
    public String value ;
    public String start ;
    public String end ;
}
