package com.example.anshirui.wisdom.utils;

/**
 * 与 MPAndroidChart ColorTemplate.getHoloBlue() 相同的蓝色。
 */
public class ColorTemplates {
    public static int getHoloBlue() {
        return 0xFF33B5E5;
    }
}
