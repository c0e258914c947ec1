package com.example.anshirui.wisdom.Molde;

/**
 * Linked member: id, remark and account.
 */
public class ChaMorlds {
    /**
     * All three are kept as text, so rid is compared as a string, not as a number.
     */
    public String rid ;
    public String remark ;
    public String account ;
}
