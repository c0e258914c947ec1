package com.example.anshirui.wisdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.example.anshirui.wisdom.activity.Loginactivity;
import com.example.anshirui.wisdom.activity.RegisterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RegisterTest extends AppTest {
    static void type(android.app.Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Fills the form, taps 注册 and returns the toast. */
    private static String register(RegisterActivity a, String phone, String password, String again) {
        type(a, R.id.editText_hahe, phone);
        type(a, R.id.editText_hahes_textview, password);
        type(a, R.id.editText_hahes_textview_es, again);
        type(a, R.id.editText_hahes_textview_es_per, "8888");
        a.findViewById(R.id.button_al_als_es_button).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void codeStartsTheCountdownAndRegisterChecksRunInOrder() {
        Loginactivity login = start(Loginactivity.class);
        login.findViewById(R.id.text2).performClick();
        RegisterActivity a = LoginTest.follow(login, RegisterActivity.class);

        type(a, R.id.editText_hahe, "1381234567");
        a.findViewById(R.id.shpe_textview).performClick();
        waitFor(() -> "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("获取验证码", text(a, R.id.shpe_textview));

        type(a, R.id.editText_hahe, "13812345678");
        a.findViewById(R.id.shpe_textview).performClick();
        waitFor(() -> text(a, R.id.shpe_textview).matches("\\d+s"));
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        assertEquals(6, server.store.codes.get("13812345678").length());
        assertFalse(a.findViewById(R.id.shpe_textview).isClickable());

        assertEquals("请您先阅读并同意服务声明后，再注册!", register(a, "13812345678", "abc", "abc"));
        a.findViewById(R.id.text_colros).performClick();
        assertEquals("请输入手机号码", register(a, "", "abc", "abc"));
        assertEquals("您输入的手机号有误！", register(a, "12812345678", "abc", "abc"));
        assertEquals("请输入密码", register(a, "13812345678", " ", "abc"));
        assertEquals("请输入确认密码", register(a, "13812345678", "abc", ""));
        assertEquals("请输入相同的密码", register(a, "13812345678", "abc", "abd"));
        assertEquals("邀请码错误", register(a, "13812345678", "abc", "abc"));
    }
}
