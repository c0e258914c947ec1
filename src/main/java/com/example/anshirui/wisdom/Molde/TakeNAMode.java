/*
 * Holds nine String fields. Age is text, so numeric checks on it need parsing first.
 */
package com.example.anshirui.wisdom.Molde;

public class TakeNAMode {
    public String status ;
    public String id ;
    public String name ;
    public String uphone ;
    public String sex ;
    public String age ;
    public String message ;
    public String uname ;
    public String address ;
}
