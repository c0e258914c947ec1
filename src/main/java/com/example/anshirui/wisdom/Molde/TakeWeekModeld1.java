/*
 * Has the same four strings as TakeWeekModeld and is the element type of UserInWeekMold.time2, so
 * the suffix runs one behind the list number.
 */
package com.example.anshirui.wisdom.Molde;

public class TakeWeekModeld1 {
    public String light ;
    public String deep ;
    public String sober ;
    public String dream ;

}
