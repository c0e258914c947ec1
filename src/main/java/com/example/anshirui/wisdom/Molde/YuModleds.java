package com.example.anshirui.wisdom.Molde;

import java.util.List;

/**
 * One day of warnings; pct is a number as text.
 */
public class YuModleds {
    public String day ;
    /**
     * Parse pct before doing arithmetic with it; as text it may also be null or empty.
     */
    public String pct ;
    public List<TakeziModleds> msg ;
}
