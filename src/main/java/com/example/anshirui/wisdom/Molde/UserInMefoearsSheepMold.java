/*
 * Holds fifteen String fields and an lList of ToraldMorld entries. The scalar fields are text, so
 * values like lnum need parsing, and dream and dreamer are separate fields.
 */
package com.example.anshirui.wisdom.Molde;

import java.util.List;

public class UserInMefoearsSheepMold {
    public String lnum ;
    public String message ;
    public String light ;
    public String sober ;
    public String sleepTime;
    public String deep ;
    public String get ;
    public String dream;
    public String ltime ;
    public String spin ;
    public String goSleepTime ;
    public String status ;
    public List<ToraldMorld> lList;
    public String dreamer ;
    public String quality ;
    public String moveNum ;
}
