/*
 * Has the same four strings as TakeWeekModeld and is the element type of UserInWeekMold.time3.
 */
package com.example.anshirui.wisdom.Molde;

public class TakeWeekModeld2 {
    public String light ;
    public String deep ;
    public String sober ;
    public String dream ;

}
