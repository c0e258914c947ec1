package com.example.anshirui.wisdom.Molde;

import java.util.List;

/**
 * Warning detail rows; the data list may be null.
 */
public class YuXXYodelds {
    public String message ;
    public String status ;
    /**
     * Elements are TakeXXJModleds; null-check the list before iterating it.
     */
    public List<TakeXXJModleds> data ;
}
