/*
 * Reads and writes booleans in the private "config" preferences file; apply saves in the
 * background, but readBoolean sees the new value at once.
 */
package com.example.anshirui.wisdom.utils;

import android.content.Context;

/**
 * 读写配置文件 "config" 里的布尔值。
 */
public class SpUtil {
    public static boolean readBoolean(Context context, String key, boolean defValue) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static void writeBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
