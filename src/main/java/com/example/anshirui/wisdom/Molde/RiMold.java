package com.example.anshirui.wisdom.Molde;

/**
 * Daily sleep report; the data object may be null.
 */
public class RiMold {
    public String status ;
    /**
     * May be null even when status is set, so check it before reading any report field.
     */
    public RiBaoxMorld data ;
}
