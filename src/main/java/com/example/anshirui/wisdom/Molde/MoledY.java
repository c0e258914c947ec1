package com.example.anshirui.wisdom.Molde;

/**
 * A single value.
 */
public class MoledY {
    /**
     * One entry of YjModleds.illvalue, kept as text.
     */
    public String v1 ;
}
