package com.example.anshirui.wisdom.Molde;

import java.util.List;

/**
 * Warning list of linked members; the data list may be null.
 */
public class YuJModelds {
    public String message ;
    public String status ;
    /**
     * Elements are TakeYuJModleds; null-check the list before iterating it.
     */
    public List<TakeYuJModleds> data ;
}
