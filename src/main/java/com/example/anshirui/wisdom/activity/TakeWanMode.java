/*
 * Bare server reply: a status code and a message, both text.
 */
package com.example.anshirui.wisdom.activity;

public class TakeWanMode {
    public String status ;
    public String message ;
}
