package com.example.anshirui.wisdom.Molde;

/**
 * Home page summary of one person; all text.
 */
public class HomeMorlde {
    /**
     * Every value is a string, including the readings, so a caller must parse before any
     * arithmetic.
     */
    public String status ;
    public String onLine ;
    public String name ;
    public String icon ;
    public String bed ;
    public String heart ;
    public String breath ;
    public String move ;
}
