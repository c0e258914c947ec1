/*
 * Carries a status string and a message string, both public.
 */
package com.example.anshirui.wisdom.Molde;

public class TakeTuiModelds {
    public String status ;
    public String message ;
}
