/*
 * Holds only a status string, initially null.
 */
package com.example.anshirui.wisdom.Molde;

public class TakedeltersModelds {
    public String status ;
}
