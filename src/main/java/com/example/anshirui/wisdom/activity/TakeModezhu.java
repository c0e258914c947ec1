/*
 * Status and message of a server reply that has no data body.
 */
package com.example.anshirui.wisdom.activity;

public class TakeModezhu {
    public String status ;
    public String message ;
}
