/*
 * Requires a whole-string match; null input throws NullPointerException.
 */
package com.example.anshirui.wisdom.utils;

/**
 * 手机号校验：11 位，1 开头，第二位 3-9。
 */
public class IsRegularUtils {
    public static boolean isMobileNO(String mobiles) {
        return mobiles.matches("1[3-9]\\d{9}");
    }
}
