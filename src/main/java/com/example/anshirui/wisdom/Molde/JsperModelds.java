package com.example.anshirui.wisdom.Molde;

import java.util.List;

/**
 * Warning history; the data list may be null.
 */
public class JsperModelds {
    public String status ;
    /**
     * Null-check this list before iterating it.
     */
    public List<YuModleds> data ;
}
