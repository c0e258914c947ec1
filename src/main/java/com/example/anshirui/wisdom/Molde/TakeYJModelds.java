/*
 * Wraps a List of TakeYJSModleds in data, with message and status strings.
 */
package com.example.anshirui.wisdom.Molde;

import java.util.List;

public class TakeYJModelds {
    public String message ;
    public String status ;
    public List<TakeYJSModleds> data ;
}
