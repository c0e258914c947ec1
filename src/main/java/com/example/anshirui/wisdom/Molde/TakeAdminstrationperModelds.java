/*
 * Carries only a status string and a message string, both public and initially null.
 */
package com.example.anshirui.wisdom.Molde;

public class TakeAdminstrationperModelds {
    public String status ;
    public String message ;
}
