/*
 * Holds thirteen public String fields and no logic. Values like moveNum and lnum are text, so any
 * arithmetic on them needs parsing first.
 */
package com.example.anshirui.wisdom.Molde;

public class TakeZXBBModelds {
    public String sober ;
    public String moveNum ;
    public String spin ;
    public String dream ;
    public String quality ;
    public String deep ;
    public String light ;
    public String lnum ;
    public String sleepTime ;
    public String ltime ;
    public String get ;
    public String status ;
    public String message ;
}
