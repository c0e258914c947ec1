/*
 * Holds a time string, two single objects hcon and bcon, and four ArrayList fields, all null until
 * assigned.
 */
package com.example.anshirui.wisdom.Molde;

import java.util.ArrayList;

public class TakeZBSModeld {
    public String time ;
    public ManspMorld hcon ;
    public ManxgMorld bcon ;
    public ArrayList<Mlbzlrd> lbreathCon ;
    public ArrayList<Mlszlrd> breathCon ;
    public ArrayList<Mlmolrd> content ;
    public ArrayList<Mzhmolrd> healthList ;
}
