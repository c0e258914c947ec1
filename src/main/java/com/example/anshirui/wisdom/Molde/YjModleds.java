package com.example.anshirui.wisdom.Molde;

import java.util.List;

/**
 * One illness with its type code and values.
 */
public class YjModleds {
    public String illname ;
    public String type ;
    /**
     * Each entry holds one value in MoledY.v1; the list itself can be null.
     */
    public List<MoledY> illvalue ;
}
