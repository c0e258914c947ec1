/*
 * Holds a time string and a suggest string, nothing else.
 */
package com.example.anshirui.wisdom.Molde;

public class TakeNsModleds {
    public String time ;
    public String suggest ;
}
