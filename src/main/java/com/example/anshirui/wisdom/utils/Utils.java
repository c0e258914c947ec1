/*
 * Version helpers: versionName reads the installed package's version name, or an empty string if
 * the lookup fails, and compareVersions reports whether a server version is newer.
 */
package com.example.anshirui.wisdom.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 版本号工具。
 */
public class Utils {
    public static String versionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 服务器版本比已安装版本新（有更新）时返回 true；相同、更旧或版本号无法解析时返回 false。
     * 按点分段逐段比较数字，如 1.10 > 1.9。
     */
    public static boolean compareVersions(String serverVersion, String versionName) {
        if (serverVersion == null || versionName == null) {
            return false;
        }
        String[] server = serverVersion.trim().split("\\.");
        String[] local = versionName.trim().split("\\.");
        try {
            // A missing segment counts as 0, so "1.2" and "1.2.0" are equal and "1.2.1" against
            // "1.2" compares 1 with 0 and returns true.
            for (int i = 0; i < Math.max(server.length, local.length); i++) {
                int s = i < server.length ? Integer.parseInt(server[i]) : 0;
                int l = i < local.length ? Integer.parseInt(local[i]) : 0;
                if (s != l) {
                    // The first differing segment decides: "2.0" against "1.9.9" returns true at
                    // the first segment.
                    return s > l;
                }
            }
        } catch (NumberFormatException e) {
            return false;
        }
        // Reached only when every segment is equal.
        return false;
    }
}
