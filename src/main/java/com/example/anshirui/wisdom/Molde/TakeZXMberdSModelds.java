/*
 * Carries status and message strings, both null until set.
 */
package com.example.anshirui.wisdom.Molde;

public class TakeZXMberdSModelds {
    public String status ;
    public String message ;
}
