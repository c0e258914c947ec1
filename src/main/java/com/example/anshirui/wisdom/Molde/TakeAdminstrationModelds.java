/*
 * Pairs a status string with a List of TakeAdminstrationesModelds entries, which stays null until
 * assigned.
 */
package com.example.anshirui.wisdom.Molde;

import java.util.List;

public class TakeAdminstrationModelds {
    public String status ;
    public List<TakeAdminstrationesModelds> data ;
}
