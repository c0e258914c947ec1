/*
 * Holds move, breath, bed, heart and status as strings.
 */
package com.example.anshirui.wisdom.Molde;

public class TakeZXJAModelds {
    public String move ;
    public String breath ;
    public String bed ;
    public String heart ;
    public String status ;
}
