package com.example.anshirui.wisdom.Molde;

import java.util.List;

/**
 * One illness with its values.
 */
public class YjModleds {
    public String illname ;
    public List<MoledY> illvalue ;
}
