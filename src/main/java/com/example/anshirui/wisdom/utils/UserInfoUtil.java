/*
 * Builds a UserInfos from the user_info preferences, with loginId alone deciding whether anything
 * was saved.
 */
package com.example.anshirui.wisdom.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.anshirui.wisdom.entity.UserInfos;

/**
 * 读取保存的登录账号密码（user_info 里的 loginId、password），没有保存时返回 null。
 */
public class UserInfoUtil {
    public static UserInfos getUserInfo(Context context) {
        SharedPreferences sp = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        String loginId = sp.getString("loginId", null);
        // A saved password without a loginId still yields null, while a loginId without a password
        // yields an object whose password is null.
        if (loginId == null) {
            return null;
        }
        UserInfos userInfos = new UserInfos();
        userInfos.loginId = loginId;
        userInfos.password = sp.getString("password", null);
        return userInfos;
    }
}
