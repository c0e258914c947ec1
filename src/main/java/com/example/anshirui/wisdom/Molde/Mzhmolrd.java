package com.example.anshirui.wisdom.Molde;

/**
 * One day with its grade.
 */
public class Mzhmolrd {
    /**
     * WeeklyActivity shows day on the first row line and grade after "健康评分".
     */
    public String day ;
    public String grade ;
}
