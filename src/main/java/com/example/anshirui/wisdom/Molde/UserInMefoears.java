/*
 * Holds phone, status, message, icon and user_name strings.
 */
package com.example.anshirui.wisdom.Molde;

public class UserInMefoears {
    public String phone ;
    public String status ;
    public String message ;
    public String icon ;
    public String user_name ;
}
