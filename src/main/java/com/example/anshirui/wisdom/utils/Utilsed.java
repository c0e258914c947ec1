/*
 * One process-wide static counter, zero until assigned.
 */
package com.example.anshirui.wisdom.utils;

/**
 * 预警列表里选中的条数。
 */
public class Utilsed {
    public static int num;
}
