/*
 * Holds two public strings, status and message, with nothing else.
 */
package com.example.anshirui.wisdom.Molde;

public class TakeYanMod {
    public String status ;
    public String message ;
}
