/*
 * Holds seven public String fields. Level and grade are text, so comparing them numerically needs
 * parsing first.
 */
package com.example.anshirui.wisdom.Molde;

public class ShuiMorlde {
    public String type ;
    public String get ;
    public String spin ;
    public String sleeptime;
    public String status ;
//            等级
    public String level;
//    评分
    public String grade ;

}
