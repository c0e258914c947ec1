/*
 * Pairs an xAxis string with a nullable Integer movemsg.
 */
package com.example.anshirui.wisdom.Molde;

public class TakeZXModeld2 {
    public Integer movemsg ;
    public String xAxis  ;
}
