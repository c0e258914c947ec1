package com.example.anshirui.wisdom.Molde;

import java.util.ArrayList;

/**
 * The three series are separate lists and may differ in length.
 */
public class TakesperMolrde {
    public ArrayList<TakeZXModeld> breath ;
    public ArrayList<TakeZXModeld1> heart ;
    public ArrayList<TakeZXModeld2> move ;
}
