/*
 * Pairs a date string with a nullable Boolean heart; unboxing a null heart throws
 * NullPointerException.
 */
package com.example.anshirui.wisdom.Molde;

public class TakeZXMbsModeld {
    public String date ;
    public Boolean heart ;
}
