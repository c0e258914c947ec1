/*
 * Carries status and message strings only.
 */
package com.example.anshirui.wisdom.Molde;

public class Userears {
    public String status ;
    public String message ;
}
