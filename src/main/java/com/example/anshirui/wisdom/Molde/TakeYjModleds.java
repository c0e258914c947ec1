/*
 * Holds time, value and title strings, all null until assigned.
 */
package com.example.anshirui.wisdom.Molde;

public class TakeYjModleds {
    public String time ;
    public String value ;
    public String title ;
}
