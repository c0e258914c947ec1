package com.example.anshirui.wisdom.Molde;

/**
 * Linked member detail; the data object may be null.
 */
public class ItemXiangModelds {
    public String status ;
    public String message ;
    /**
     * May be null, so check it before reading rid, remark or account.
     */
    public ChaMorlds data ;
}
