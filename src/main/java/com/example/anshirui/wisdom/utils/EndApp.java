/*
 * One shared instance, created when the class loads, appends each Activity passed to addActivity
 * to a list, keeping duplicates.
 */
package com.example.anshirui.wisdom.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存打开过的 Activity。
 */
public class EndApp {
    private static final EndApp instance = new EndApp();
    private final List<Activity> activities = new ArrayList<>();

    public static EndApp getInstance() {
        return instance;
    }

    // 将Activity添加到销毁队列中管理
    public void addActivity(Activity activity) {
        activities.add(activity);
    }
}
