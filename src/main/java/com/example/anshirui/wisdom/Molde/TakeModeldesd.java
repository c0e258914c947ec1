/*
 * Holds user_id, status and message as plain strings.
 */
package com.example.anshirui.wisdom.Molde;

public class TakeModeldesd {
    public String user_id ;
    public String status ;
    public String message ;
}
