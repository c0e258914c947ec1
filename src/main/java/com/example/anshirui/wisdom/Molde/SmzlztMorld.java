/*
 * Has the same shape as SmzlzsMorld and is the element type of SMzlzModelds.spinTime.
 */
package com.example.anshirui.wisdom.Molde;

public class SmzlztMorld {

    public String xAxe;
    public String yAxe;
    public Integer value;
}
