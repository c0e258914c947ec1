/*
 * Has the same field shape as SmzlMorld but is a distinct type, so a list of one cannot hold the
 * other.
 */
package com.example.anshirui.wisdom.Molde;

public class SmzlzMorld {
     public String xAxe;
     public Integer value;
}
