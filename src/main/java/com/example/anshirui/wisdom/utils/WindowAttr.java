/*
 * Looks up the platform's status-bar height resource by name and returns its size in pixels, or
 * zero when no such resource exists.
 */
package com.example.anshirui.wisdom.utils;

import android.app.Activity;

/**
 * 状态栏高度（像素）。
 */
public class WindowAttr {
    public static int getStateBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
