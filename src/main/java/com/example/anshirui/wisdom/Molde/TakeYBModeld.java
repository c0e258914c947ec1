/*
 * Wraps status and message with a single YusBMorld in data, which is null until assigned.
 */
package com.example.anshirui.wisdom.Molde;

public class TakeYBModeld {
    public String status ;
    public String message ;
    public YusBMorld data ;
}
