/*
 * Holds a single inf string, null until assigned.
 */
package com.example.anshirui.wisdom.Molde;

public class TakeziModleds {
    public String inf ;
}
