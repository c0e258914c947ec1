/*
 * Carries a message and a status string with no other state.
 */
package com.example.anshirui.wisdom.Molde;

public class TakeDelterModelds {
    public String message ;
    public String status ;
}
