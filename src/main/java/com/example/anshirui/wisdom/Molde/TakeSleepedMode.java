/*
 * Carries only status and message strings.
 */
package com.example.anshirui.wisdom.Molde;

public class TakeSleepedMode {

    public String status;
    public String message;
}
