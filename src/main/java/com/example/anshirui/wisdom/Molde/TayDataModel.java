/*
 * Holds a single name string with no other state.
 */
package com.example.anshirui.wisdom.Molde;

public class TayDataModel {
    public String name;
}
