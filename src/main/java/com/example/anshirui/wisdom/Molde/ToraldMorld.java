/*
 * Holds start, value and end strings, and is the element type of UserInMefoearsSheepMold.lList.
 */
package com.example.anshirui.wisdom.Molde;

public class ToraldMorld {
    public String start;
    public String value;
    public String end;

}
