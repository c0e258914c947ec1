/*
 * Holds message, note, status and user_id strings; user_id is text, not a number.
 */
package com.example.anshirui.wisdom.Molde;

public class TakeModeldLog {
    public String message ;
    public String note ;
    public String status ;
    public String user_id ;
}
