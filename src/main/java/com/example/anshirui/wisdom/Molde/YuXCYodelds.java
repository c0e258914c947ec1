/*
 * Status and message pair from a reply that carries no data.
 */
package com.example.anshirui.wisdom.Molde;

public class YuXCYodelds {
    public String message ;
    public String status ;
}
