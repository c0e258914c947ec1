/*
 * Holds url, status and version as strings; version is text, so comparing versions needs parsing.
 */
package com.example.anshirui.wisdom.Molde;

public class TakeDLoguMod {
    public String url ;
    public String status ;
    public String version ;
}
