/*
 * Has the same four strings as TakeWeekModeld and supplies the elements of UserInWeekMold.time6.
 */
package com.example.anshirui.wisdom.Molde;

public class TakeWeekModeld5 {
    public String light ;
    public String deep ;
    public String sober ;
    public String dream ;

}
