/*
 * Holds an xAxe string and a nullable Integer value; unboxing a null value throws
 * NullPointerException.
 */
package com.example.anshirui.wisdom.Molde;

public class SmzlMorld {
     public String xAxe;
     public Integer value;
}
