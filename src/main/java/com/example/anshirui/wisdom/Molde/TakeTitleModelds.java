/*
 * Holds status, right and left strings with no logic.
 */
package com.example.anshirui.wisdom.Molde;

public class TakeTitleModelds {
    public String status ;
    public String right ;
    public String left ;
}
