/*
 * Wraps a single TakeZBSModeld in data, alongside status and message.
 */
package com.example.anshirui.wisdom.Molde;

public class TakeZBModeld {
    public String status ;
    public String message ;
    public TakeZBSModeld data ;
}
