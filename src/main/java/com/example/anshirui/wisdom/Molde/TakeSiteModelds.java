/*
 * Wraps a List of TakeSitepeModelds with status and message; the list is null until assigned.
 */
package com.example.anshirui.wisdom.Molde;

import java.util.List;

public class TakeSiteModelds {
    public String status ;
    public List<TakeSitepeModelds> data ;
    public String message ;
}
