/*
 * Holds status, message and eqp_id strings, all null until set.
 */
package com.example.anshirui.wisdom.Molde;

public class TakeSleepMode {

    public String status;
    public String message;
    public String eqp_id;
}
