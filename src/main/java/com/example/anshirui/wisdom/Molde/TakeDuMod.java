/*
 * Holds two public strings, status and message, and no behaviour.
 */
package com.example.anshirui.wisdom.Molde;

public class TakeDuMod {
    public String status ;
    public String message ;
}
