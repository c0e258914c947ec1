/*
 * Carries only status and message strings, null until assigned.
 */
package com.example.anshirui.wisdom.Molde;

public class TakeXGMode {
    public String status ;
    public String message ;
}
