/*
 * Carries a message and a status string, both null until assigned.
 */
package com.example.anshirui.wisdom.Molde;

public class TakeCommdsModelds {
    public String message ;
    public String status ;
}
