/*
 * Carries a single status string, null until assigned.
 */
package com.example.anshirui.wisdom.Molde;

public class TakeOrderperModelds {
    public String status ;
}
