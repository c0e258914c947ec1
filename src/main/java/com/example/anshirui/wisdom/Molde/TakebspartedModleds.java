/*
 * Holds number, colour, name, scope and state strings; Userpartifoears uses it for dmTimeMsg.
 */
package com.example.anshirui.wisdom.Molde;

public class TakebspartedModleds {
    public String number ;
    public String colour ;
    public String name ;
    public String scope ;
    public String state ;
}
