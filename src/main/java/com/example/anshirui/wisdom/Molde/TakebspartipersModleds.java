/*
 * Has the same five strings as TakebspartedModleds; Userpartifoears uses it for dmMsg.
 */
package com.example.anshirui.wisdom.Molde;

public class TakebspartipersModleds {
    public String number ;
    public String colour ;
    public String name ;
    public String scope ;
    public String state ;
}
