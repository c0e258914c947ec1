/*
 * Holds twelve String fields and four ArrayList fields. Each list's element type carries an xAxe
 * string and an Integer value, and two of them also carry a yAxe string. All fields start null.
 */
package com.example.anshirui.wisdom.Molde;

import java.util.ArrayList;

public class SMzlzModelds {
    public String status ;
    public String time ;
    public String weekInBed ;
    public String weekAver ;
    public String weekGradeAver ;
    public String lWeekIn ;
    public String lInBed ;
    public String tWeekIn ;
    public String tInBed ;
    public String conInTL ;
    public String conTL ;

    public ArrayList<SmzlzMorld> dreamValue ;

    public ArrayList<SmzlMorld> dreamLenth ;

    public ArrayList<SmzlzsMorld> getupTime ;

    public ArrayList<SmzlztMorld> spinTime ;
    public String message ;
}
