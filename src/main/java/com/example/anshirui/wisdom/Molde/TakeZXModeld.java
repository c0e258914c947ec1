/*
 * Pairs an xAxis string with a nullable Integer breathmsg.
 */
package com.example.anshirui.wisdom.Molde;

public class TakeZXModeld {
    public Integer breathmsg ;
    public String xAxis ;
}
