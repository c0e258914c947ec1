package com.example.anshirui.wisdom.Molde;

/**
 * Average, maximum and minimum, as text.
 */
public class ManspMorld {
    /**
     * These are text values. Compare them only after parsing, because "10" sorts before "9" as
     * text.
     */
    public String avg ;
    public String max ;
    public String min ;
}
