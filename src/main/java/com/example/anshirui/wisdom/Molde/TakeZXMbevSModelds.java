/*
 * Wraps a List of TakebsModleds in data, with status and message.
 */
package com.example.anshirui.wisdom.Molde;

import java.util.List;

public class TakeZXMbevSModelds {
    public String status ;
    public String message ;
    public List<TakebsModleds> data ;
}
