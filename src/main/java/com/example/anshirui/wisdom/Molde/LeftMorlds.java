/*
 * Plain text holder for one row in a list of linked members.
 */
package com.example.anshirui.wisdom.Molde;

/**
 * One linked member row.
 */
public class LeftMorlds {
    public String remark ;
    public String phone ;
    public String vtime ;
    public String rnum ;
    public String rid ;
}
