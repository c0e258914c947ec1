/*
 * Holds a name string and four qin_bai strings, the first unsuffixed and the rest numbered 1 to 3.
 */
package com.example.anshirui.wisdom.Molde;

public class WeekDataModel {
    public String name;
    public String qin_bai;
    public String qin_bai1;
    public String qin_bai2;
    public String qin_bai3;
}
