/*
 * Wraps a List of TakeShpcerModleds in data, with status and message.
 */
package com.example.anshirui.wisdom.Molde;

import java.util.List;

public class TakeshpceModelds {
    public String status ;
    public String message ;
    public List<TakeShpcerModleds> data ;
}
