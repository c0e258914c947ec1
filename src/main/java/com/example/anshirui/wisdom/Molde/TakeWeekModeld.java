/*
 * Holds light, deep, sober and dream strings, and is the element type of UserInWeekMold.time1.
 */
package com.example.anshirui.wisdom.Molde;

public class TakeWeekModeld {
    public String light ;
    public String deep ;
    public String sober ;
    public String dream ;

}
