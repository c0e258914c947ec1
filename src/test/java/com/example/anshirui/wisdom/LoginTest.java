package com.example.anshirui.wisdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;

import com.example.anshirui.wisdom.activity.BaseApplication;
import com.example.anshirui.wisdom.activity.Loginactivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {
    /** Types phone and password, taps 登录 and returns the toast it gave (or the previous one). */
    private static String login(Loginactivity a, String phone, String password) {
        ((EditText) a.findViewById(R.id.et_user)).setText(phone);
        ((EditText) a.findViewById(R.id.et_pwd)).setText(password);
        a.findViewById(R.id.button_textview).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The screen `from` started, checked to be a `type`, built from its intent. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void checksInOrderEyeToggleAndNextStartGoesToMain() {
        Loginactivity a = start(Loginactivity.class);
        EditText pwd = a.findViewById(R.id.et_pwd);
        a.findViewById(R.id.text_sp_view).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertEquals("请您先阅读并同意服务声明后，再登录！", login(a, USER, "123"));
        a.findViewById(R.id.text_colros_eprs).performClick();
        assertEquals("请输入用户名！", login(a, " ", "123"));
        assertEquals("您输入的手机号有误！", login(a, "1390000000", "123"));
        assertEquals("请输入密码！", login(a, USER, ""));
        assertEquals("请确认账号或者密码是否正确!", login(a, "13900000001", "123"));
        assertEquals("请确认账号或者密码是否正确!", login(a, USER, "124"));
        assertFalse(a.isFinishing());

        pwd.setText("123");
        a.findViewById(R.id.text_sp_view).performClick();
        assertTrue(pwd.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        a.findViewById(R.id.text_sp_view).performClick();
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);

        login(a, USER, "123");
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertTrue(prefs("user_info").getBoolean("login", false));
        assertEquals(USER, prefs("user_info").getString("user_id", null));

        Loginactivity next = start(Loginactivity.class);
        assertEquals(MainActivity.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
        assertTrue(next.isFinishing());
    }

    @Test
    public void rememberedPasswordFillsTheNextLoginScreen() {
        Loginactivity a = start(Loginactivity.class);
        a.findViewById(R.id.text_colros_eprs).performClick();
        a.findViewById(R.id.chebox_1).performClick(); // 记住密码
        login(a, USER, "123");
        assertTrue(prefs("remember_password").getBoolean("remember_password", false));
        prefs("user_info").edit().putBoolean("login", false).commit(); // logged out, as a first run leaves it

        Loginactivity next = start(Loginactivity.class);
        assertEquals(USER, text(next, R.id.et_user));
        assertEquals("123", text(next, R.id.et_pwd));
        assertTrue(((CheckBox) next.findViewById(R.id.chebox_1)).isChecked());
        assertFalse(next.isFinishing());

        next.findViewById(R.id.text_colros_eprs).performClick();
        next.findViewById(R.id.chebox_1).performClick(); // untick: forgotten
        login(next, USER, "123");
        assertFalse(prefs("remember_password").contains("password"));
    }

    @Test
    public void weChatLoginFindsNoWeChatAndToasts() {
        Loginactivity a = start(Loginactivity.class);
        a.findViewById(R.id.btn_wx_logins).performClick();
        assertEquals("点击了", ShadowToast.getTextOfLatestToast());
        assertFalse(BaseApplication.api.isWXAppInstalled());
        assertFalse(a.isFinishing());
    }
}
