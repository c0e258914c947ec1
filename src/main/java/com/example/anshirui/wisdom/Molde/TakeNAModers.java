/*
 * Holds the same nine String fields as TakeNAMode plus birthday, but as a separate type. Age and
 * birthday are both text.
 */
package com.example.anshirui.wisdom.Molde;

public class TakeNAModers {
    public String status ;
    public String age ;
    public String uphone ;
    public String birthday ;
    public String message ;
    public String sex ;
    public String name ;
    public String id ;
    public String uname ;
    public String address ;
}
