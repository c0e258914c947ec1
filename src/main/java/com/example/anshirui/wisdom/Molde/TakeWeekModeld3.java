/*
 * Has the same four strings as TakeWeekModeld and is the element type of UserInWeekMold.time4.
 */
package com.example.anshirui.wisdom.Molde;

public class TakeWeekModeld3 {
    public String light ;
    public String deep ;
    public String sober ;
    public String dream ;

}
