/*
 * Carries status and message strings with no behaviour.
 */
package com.example.anshirui.wisdom.Molde;

public class TakexinMod {
    public String status ;
    public String message ;
}
