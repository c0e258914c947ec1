/*
 * Has the same four strings as TakeWeekModeld and supplies the elements of UserInWeekMold.time7.
 */
package com.example.anshirui.wisdom.Molde;

public class TakeWeekModeld6 {
    public String light ;
    public String deep ;
    public String sober ;
    public String dream ;

}
