/*
 * Pairs a status string with a single mordsMorld in data.
 */
package com.example.anshirui.wisdom.Molde;

public class UserIforears {
    public String status ;
    public mordsMorld data ;
}
