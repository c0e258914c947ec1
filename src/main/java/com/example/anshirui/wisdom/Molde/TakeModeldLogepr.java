/*
 * Carries message, status and version strings, all null until assigned.
 */
package com.example.anshirui.wisdom.Molde;

public class TakeModeldLogepr {
    public String message ;
    public String status ;
    public String version ;
}
