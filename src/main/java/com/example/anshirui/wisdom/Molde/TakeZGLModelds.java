/*
 * Carries status and message strings and nothing more.
 */
package com.example.anshirui.wisdom.Molde;

public class TakeZGLModelds {
    public String status ;
    public String message ;
}
