/*
 * Wraps a List of TakeOrdersModelds in data, alongside status and message; data stays null until
 * assigned.
 */
package com.example.anshirui.wisdom.Molde;

import java.util.List;

public class TakeOrderModelds {
    public List<TakeOrdersModelds> data  ;
    public String status ;
    public String message ;
}
