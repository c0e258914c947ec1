/*
 * Holds ur_id, acount and name strings for each entry of TakeZGLPerModelds.data.
 */
package com.example.anshirui.wisdom.Molde;

public class TakebPersModleds {
    public String ur_id ;
    public String acount ;
    public String name ;
}
