/*
 * Holds title, type and url strings with no other state.
 */
package com.example.anshirui.wisdom.Molde;

public class TakeYSSModeld {
    public String title ;
    public String type ;
    public String url ;
}
