/*
 * Holds seven String fields. ShoppPrice and Inventory are text, so arithmetic or comparisons on
 * them need parsing.
 */
package com.example.anshirui.wisdom.Molde;

public class TakeXQModelds {
    public String ShoppPrice ;
    public String eid ;
    public String Messinfo ;
    public String status ;
    public String Inventory ;
    public String PName ;
    public String message ;
}
