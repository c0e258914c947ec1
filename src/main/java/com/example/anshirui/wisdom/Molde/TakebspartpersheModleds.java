/*
 * Has the same five strings as TakebspartedModleds; Userpartifoears uses it for bmMsg.
 */
package com.example.anshirui.wisdom.Molde;

public class TakebspartpersheModleds {
    public String number ;
    public String colour ;
    public String name ;
    public String scope ;
    public String state ;
}
