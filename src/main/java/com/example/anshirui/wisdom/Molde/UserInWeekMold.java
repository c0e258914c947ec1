/*
 * Holds status, message and seven ArrayList fields, time1 to time7, each typed with a different
 * but identically shaped class.
 */
package com.example.anshirui.wisdom.Molde;

import java.util.ArrayList;

public class UserInWeekMold {
    public String status ;
    public ArrayList<TakeWeekModeld> time1 ;
    /**
     * time2 takes TakeWeekModeld1 and so on, so timeN uses the class suffixed N-1, while time1
     * uses the unsuffixed class.
     */
    public ArrayList<TakeWeekModeld1> time2 ;
    public ArrayList<TakeWeekModeld2> time3 ;
    public ArrayList<TakeWeekModeld3> time4 ;
    public ArrayList<TakeWeekModeld4> time5 ;
    public ArrayList<TakeWeekModeld5> time6 ;
    public ArrayList<TakeWeekModeld6> time7 ;
    public String message ;
}
