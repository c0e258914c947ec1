package com.example.anshirui.wisdom.Molde;

import java.util.List;

/**
 * Health tips list; the data list may be null.
 */
public class TakeYSSModelds {
    public String status ;
    public String message ;
    /**
     * YangActivity iterates this list only when status is "1", and reads title, type and url from
     * each entry.
     */
    public List<TakeYSSModeld> data ;
}
