/*
 * Holds wnum, grade, status and message strings.
 */
package com.example.anshirui.wisdom.Molde;

public class UserInwekksfoears {
    public String wnum ;
    public String grade ;
    public String status ;
    public String message ;
}
