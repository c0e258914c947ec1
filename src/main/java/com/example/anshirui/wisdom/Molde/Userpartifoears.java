/*
 * Holds grade, status, message and seven sub-objects. Their classes share the same five fields but
 * are distinct types, so each field accepts only its own class.
 */
package com.example.anshirui.wisdom.Molde;

public class Userpartifoears {
    public String grade ;
    public String status ;
    public TakebspartpersheModleds bmMsg ;
    public TakebspartiModleds bpMsg ;
    public TakebspartperModleds btMsg ;
    public TakebspartipersModleds dmMsg ;
    public TakebspartpersdModleds hrMsg ;
    public TakebspartedModleds dmTimeMsg ;
    public TakebspartpersModleds bbMsg ;
    public String message ;
}
