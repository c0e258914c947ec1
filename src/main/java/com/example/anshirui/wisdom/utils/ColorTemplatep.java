package com.example.anshirui.wisdom.utils;

/**
 * 饼图配色（与 MPAndroidChart ColorTemplate.MATERIAL_COLORS 相同）。
 */
public class ColorTemplatep {
    public static final int[] MATERIAL_COLORS = {0xFF2ECC71, 0xFFF1C40F, 0xFFE74C3C, 0xFF3498DB};
}
