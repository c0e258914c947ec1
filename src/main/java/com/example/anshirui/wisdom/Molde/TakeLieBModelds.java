/*
 * Carries status and message strings only, with no methods.
 */
package com.example.anshirui.wisdom.Molde;

public class TakeLieBModelds {
    public String status ;
    public String message ;
}
