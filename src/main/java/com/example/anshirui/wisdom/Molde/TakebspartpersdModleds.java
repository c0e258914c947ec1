/*
 * Has the same five strings as TakebspartedModleds; Userpartifoears uses it for hrMsg.
 */
package com.example.anshirui.wisdom.Molde;

public class TakebspartpersdModleds {
    public String number ;
    public String colour ;
    public String name ;
    public String scope ;
    public String state ;
}
