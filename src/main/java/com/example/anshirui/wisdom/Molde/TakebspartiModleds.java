/*
 * Has the same five strings as TakebspartedModleds; Userpartifoears uses it for bpMsg.
 */
package com.example.anshirui.wisdom.Molde;

public class TakebspartiModleds {
    public String number ;
    public String colour ;
    public String name ;
    public String scope ;
    public String state ;
}
