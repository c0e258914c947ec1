/*
 * Holds five strings and a block list of TakeIFModleds. Nothing here keeps blocknum in step with
 * the list's size.
 */
package com.example.anshirui.wisdom.Molde;

import java.util.List;

public class TakeZXMbModelds {
    public String blocknum ;
    public String heart ;
    public String status ;
    public String period ;
    public List<TakeIFModleds> block ;
    public String message ;
}
