/*
 * Pairs an xAxis string with a nullable Integer hrmsg, the same shape as TakeZXModeld.
 */
package com.example.anshirui.wisdom.Molde;

public class TakeZXModeld1 {
    public Integer hrmsg ;
    public String xAxis ;
}
