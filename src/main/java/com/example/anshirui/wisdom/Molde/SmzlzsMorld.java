/*
 * Holds xAxe and yAxe strings and a nullable Integer value, and is the element type of
 * SMzlzModelds.getupTime.
 */
package com.example.anshirui.wisdom.Molde;

public class SmzlzsMorld {

    public String xAxe;
    public String yAxe;
    public Integer value;
}
