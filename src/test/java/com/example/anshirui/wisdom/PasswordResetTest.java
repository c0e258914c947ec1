package com.example.anshirui.wisdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.example.anshirui.wisdom.activity.FindActivity;
import com.example.anshirui.wisdom.activity.Loginactivity;
import com.example.anshirui.wisdom.activity.PassWorldActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PasswordResetTest extends AppTest {
    @Before
    public void fresh() {
        server.reset();
    }

    private static String tap(android.app.Activity a, int id) {
        a.findViewById(id).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void forgotPasswordLinkGetsACodeAndResetsThePassword() {
        Loginactivity login = start(Loginactivity.class);
        login.findViewById(R.id.text_1_views).performClick();
        PassWorldActivity a = LoginTest.follow(login, PassWorldActivity.class);

        assertEquals("请输入手机号码", tap(a, R.id.shpe_textview_ep));
        RegisterTest.type(a, R.id.editText_hahe_phone_ed, "1390000000");
        assertEquals("您输入的手机号有误！", tap(a, R.id.shpe_textview_ep));
        assertNull(server.store.codes.get("1390000000"));
        RegisterTest.type(a, R.id.editText_hahe_phone_ed, "13800000009"); // getCode.do sends to any phone
        tap(a, R.id.shpe_textview_ep);
        waitFor(() -> text(a, R.id.shpe_textview_ep).matches("\\d+s"));
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        assertEquals(6, server.store.codes.get("13800000009").length());
        assertFalse(a.findViewById(R.id.shpe_textview_ep).isClickable());

        RegisterTest.type(a, R.id.et_pwds, "456");
        RegisterTest.type(a, R.id.editText_hahe_phone_ed, "");
        assertEquals("请输入手机号码", tap(a, R.id.button_textview_ed));
        RegisterTest.type(a, R.id.editText_hahe_phone_ed, "12900000000");
        assertEquals("您输入的手机号有误！", tap(a, R.id.button_textview_ed));
        RegisterTest.type(a, R.id.editText_hahe_phone_ed, "13800000009");
        tap(a, R.id.button_textview_ed);
        waitFor(() -> "账号不存在".equals(ShadowToast.getTextOfLatestToast()));
        RegisterTest.type(a, R.id.editText_hahe_phone_ed, USER);
        tap(a, R.id.button_textview_ed);
        waitFor(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("456", server.store.user(USER).password);
    }

    @Test
    public void newPasswordIsStoredAndLoginOpens() {
        FindActivity a = start(FindActivity.class, "Time", USER);
        assertEquals("您输入的密码不能为空", tap(a, R.id.tv_bindbtn));
        RegisterTest.type(a, R.id.editText_hean_ep, "456");
        ShadowToast.reset();
        assertEquals("您输入的密码不能为空", tap(a, R.id.tv_bindbtn));
        RegisterTest.type(a, R.id.editText_hean_eps, "457");
        assertEquals("请输入相同的密码", tap(a, R.id.tv_bindbtn));
        RegisterTest.type(a, R.id.editText_hean_eps, "456");
        tap(a, R.id.tv_bindbtn);
        waitFor(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("456", server.store.user(USER).password);
        LoginTest.follow(a, Loginactivity.class);
    }
}
