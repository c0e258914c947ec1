/*
 * Drives the login, registration, forgotten-password and new-password screens through their views
 * against the in-process server started by AppTest. Each step checks the toast it shows and what
 * lands in shared preferences and in the server's store. Helpers type into fields by id, click and
 * read the newest toast, and follow the intent a screen started into a built copy of the next
 * screen, so one flow can chain across activities. Server replies reach the screens through the
 * main looper, so checks that depend on them go through waitFor instead of reading the toast
 * straight after the click.
 */
package com.example.anshirui.wisdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
import com.example.anshirui.wisdom.activity.FindActivity;
import com.example.anshirui.wisdom.activity.Loginactivity;
import com.example.anshirui.wisdom.activity.PassWorldActivity;
import com.example.anshirui.wisdom.activity.RegisterActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Login, remember password, WeChat button, register, forgotten and new password. */
public class AccountTest extends AppTest {
    /**
     * Runs before each test, on top of the class-level start, so accounts, codes and passwords
     * changed by one test never leak into the next.
     */
    @Before
    public void fresh() {
        server.reset();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Clicks the view and returns the latest toast. */
    private static String tap(Activity a, int id) {
        // ShadowToast keeps the last toast ever shown, so a click that shows none returns an older
        // text; tests reset it where that matters.
        a.findViewById(id).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    private static String login(Loginactivity a, String phone, String password) {
        type(a, R.id.et_user, phone);
        type(a, R.id.et_pwd, password);
        return tap(a, R.id.button_textview);
    }

    private static String register(RegisterActivity a, String phone, String password, String again) {
        type(a, R.id.editText_hahe, phone);
        type(a, R.id.editText_hahes_textview, password);
        type(a, R.id.editText_hahes_textview_es, again);
        // The fourth field takes the code; 8888 has four characters and the server issues
        // six-character codes, so it cannot match and the submit ends in the code-error toast
        // unless the test types the issued code.
        type(a, R.id.editText_hahes_textview_es_per, "8888");
        return tap(a, R.id.button_al_als_es_button);
    }

    /** The screen `from` started, checked to be a `type`, built from its intent. */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity also removes the intent from the queue, so each started screen
        // can be followed once and a later call sees the following start.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Building from the started intent carries its extras over, and setup takes the screen
        // through create, start and resume.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void loginChecksInOrderEyeToggleAndNextStartGoesToMain() {
        Loginactivity a = start(Loginactivity.class);
        EditText pwd = a.findViewById(R.id.et_pwd);
        assertEquals("请输入密码", tap(a, R.id.text_sp_view));
        // Checks run in a fixed order and the agreement comes first, so this login fails on it
        // even with a valid account and password.
        assertEquals("请您先阅读并同意服务声明后，再登录！", login(a, USER, "123"));
        // Ticks the service agreement; it stays ticked for the rest of this screen's checks.
        a.findViewById(R.id.text_colros_eprs).performClick();
        // A single space counts as an empty user name.
        assertEquals("请输入用户名！", login(a, " ", "123"));
        // Ten digits, one short of a mobile number.
        assertEquals("您输入的手机号有误！", login(a, "1390000000", "123"));
        assertEquals("请输入密码！", login(a, USER, ""));
        // A wrong password and an unknown account get the same answer; resetting the toast first
        // keeps waitFor from matching the previous pass's text.
        for (String[] wrong : new String[][] {{USER, "124"}, {"13800000009", "123"}}) {
            ShadowToast.reset();
            login(a, wrong[0], wrong[1]);
            waitFor(() -> "请确认账号或者密码是否正确!".equals(ShadowToast.getTextOfLatestToast()));
        }
        // A failed login leaves the screen open.
        assertFalse(a.isFinishing());

        // With text present, each tap on the eye flips the field between shown and masked.
        pwd.setText("123");
        a.findViewById(R.id.text_sp_view).performClick();
        assertTrue(pwd.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        a.findViewById(R.id.text_sp_view).performClick();
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);

        login(a, "13900000001", "123"); // the server knows every account, not one fixed pair
        // Success finishes the login screen, starts MainActivity and writes the login flag and
        // account into user_info.
        waitFor(a::isFinishing);
        follow(a, MainActivity.class);
        assertTrue(prefs("user_info").getBoolean("login", false));
        assertEquals("13900000001", prefs("user_info").getString("user_id", null));
        // With the stored login flag, a fresh login screen goes straight on to MainActivity and
        // finishes itself.
        Loginactivity next = start(Loginactivity.class);
        follow(next, MainActivity.class);
        assertTrue(next.isFinishing());
    }

    @Test
    public void rememberedPasswordFillsTheNextLoginScreen() {
        Loginactivity a = start(Loginactivity.class);
        a.findViewById(R.id.text_colros_eprs).performClick();
        a.findViewById(R.id.chebox_1).performClick(); // 记住密码
        login(a, USER, "123");
        waitFor(a::isFinishing);
        prefs("user_info").edit().putBoolean("login", false).commit(); // logged out, as a first run leaves it

        // The new screen is filled from the remember_password prefs and the box comes back ticked.
        Loginactivity next = start(Loginactivity.class);
        assertEquals(USER, text(next, R.id.et_user));
        assertEquals("123", text(next, R.id.et_pwd));
        assertTrue(((CheckBox) next.findViewById(R.id.chebox_1)).isChecked());
        // The agreement tick is not kept, so each new screen needs it again; otherwise this click
        // would untick it and the login would fail.
        next.findViewById(R.id.text_colros_eprs).performClick();
        next.findViewById(R.id.chebox_1).performClick(); // untick: forgotten
        login(next, USER, "123");
        waitFor(next::isFinishing);
        // Logging in with the box unticked removes the saved password.
        assertFalse(prefs("remember_password").contains("password"));
    }

    @Test
    public void weChatLoginFindsNoWeChatAndToasts() {
        Loginactivity a = start(Loginactivity.class);
        assertEquals("点击了", tap(a, R.id.btn_wx_logins));
        // Under Robolectric no WeChat app is installed, so the button toasts and the screen stays
        // open.
        assertFalse(BaseApplication.api.isWXAppInstalled());
        assertFalse(a.isFinishing());
    }

    @Test
    public void registerCodeCountsDownAndChecksRunInOrder() {
        Loginactivity login = start(Loginactivity.class);
        // text2 on the login screen opens registration.
        login.findViewById(R.id.text2).performClick();
        RegisterActivity a = follow(login, RegisterActivity.class);
        // Ten digits: the code request is refused and the button keeps its idle label.
        type(a, R.id.editText_hahe, "1381234567");
        tap(a, R.id.shpe_textview);
        waitFor(() -> "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("获取验证码", text(a, R.id.shpe_textview));
        type(a, R.id.editText_hahe, "13812345678");
        tap(a, R.id.shpe_textview);
        // A valid number starts a countdown shown as a number of seconds followed by s, and the
        // button stops taking clicks while it runs.
        waitFor(() -> text(a, R.id.shpe_textview).matches("\\d+s"));
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // The server keeps the code it issued per phone, six characters long; the test reads it
        // back later to register.
        assertEquals(6, server.store.codes.get("13812345678").length());
        assertFalse(a.findViewById(R.id.shpe_textview).isClickable());

        // Registration checks in order: agreement, empty phone, bad phone, blank password, empty
        // confirmation, mismatch, and only then the server's code check.
        assertEquals("请您先阅读并同意服务声明后，再注册!", register(a, "13812345678", "abc", "abc"));
        a.findViewById(R.id.text_colros).performClick();
        assertEquals("请输入手机号码", register(a, "", "abc", "abc"));
        // Eleven digits but starting with 12, so the check is on the number's form, not just its
        // length.
        assertEquals("您输入的手机号有误！", register(a, "12812345678", "abc", "abc"));
        assertEquals("请输入密码", register(a, "13812345678", " ", "abc"));
        assertEquals("请输入确认密码", register(a, "13812345678", "abc", ""));
        assertEquals("请输入相同的密码", register(a, "13812345678", "abc", "abd"));
        register(a, "13812345678", "abc", "abc");
        waitFor(() -> "邀请码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The wrong code creates no account.
        assertNull(server.store.user("13812345678"));

        // Typing the issued code lets the same submit succeed.
        type(a, R.id.editText_hahes_textview_es_per, server.store.codes.get("13812345678"));
        a.findViewById(R.id.button_al_als_es_button).performClick();
        waitFor(a::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        Loginactivity back = follow(a, Loginactivity.class);
        assertEquals("13812345678", text(back, R.id.et_user));
        // No password is typed before this login, so it succeeds only if the returned screen
        // already holds one.
        back.findViewById(R.id.text_colros_eprs).performClick();
        back.findViewById(R.id.button_textview).performClick();
        waitFor(back::isFinishing);
        follow(back, MainActivity.class);
    }

    @Test
    public void forgotPasswordLinkGetsACodeAndResetsThePassword() {
        Loginactivity login = start(Loginactivity.class);
        // text_1_views is the forgotten-password link.
        login.findViewById(R.id.text_1_views).performClick();
        PassWorldActivity a = follow(login, PassWorldActivity.class);
        assertEquals("请输入手机号码", tap(a, R.id.shpe_textview_ep));
        type(a, R.id.editText_hahe_phone_ed, "1390000000");
        // A malformed number is refused on the spot, and no code is stored for it.
        assertEquals("您输入的手机号有误！", tap(a, R.id.shpe_textview_ep));
        assertNull(server.store.codes.get("1390000000"));
        type(a, R.id.editText_hahe_phone_ed, "13800000009"); // upCode.do sends to registered accounts only
        tap(a, R.id.shpe_textview_ep);
        waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.store.codes.get("13800000009"));
        type(a, R.id.editText_hahe_phone_ed, USER);
        tap(a, R.id.shpe_textview_ep);
        waitFor(() -> text(a, R.id.shpe_textview_ep).matches("\\d+s"));
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        assertEquals(6, server.store.codes.get(USER).length());
        // During the countdown the code button ignores clicks.
        assertFalse(a.findViewById(R.id.shpe_textview_ep).isClickable());

        type(a, R.id.et_pwds, "456");
        type(a, R.id.editText_hahe_phone_ed, "");
        // The reset button repeats the phone checks itself, even after a code has been sent.
        assertEquals("请输入手机号码", tap(a, R.id.button_textview_ed));
        type(a, R.id.editText_hahe_phone_ed, "12900000000");
        assertEquals("您输入的手机号有误！", tap(a, R.id.button_textview_ed));
        // This number passes the form check but has no account, which the server reports.
        type(a, R.id.editText_hahe_phone_ed, "13800000009");
        tap(a, R.id.button_textview_ed);
        waitFor(() -> "账号不存在".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.editText_hahe_phone_ed, USER);
        // Picks a six-digit code sure to differ from the issued one: 111111 if the server happened
        // to issue 000000, else 000000.
        type(a, R.id.editTextgh_sh, "000000".equals(server.store.codes.get(USER)) ? "111111" : "000000");
        tap(a, R.id.button_textview_ed);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code leaves the old password in place.
        assertEquals("123", server.store.user(USER).password);
        type(a, R.id.editTextgh_sh, server.store.codes.get(USER));
        tap(a, R.id.button_textview_ed);
        waitFor(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("456", server.store.user(USER).password);
    }

    @Test
    public void newPasswordIsStoredAndLoginOpens() {
        // FindActivity gets the account through the Time extra.
        FindActivity a = start(FindActivity.class, "Time", USER);
        assertEquals("您输入的密码不能为空", tap(a, R.id.tv_bindbtn));
        type(a, R.id.editText_hean_ep, "456");
        // Both taps give the same text, so resetting makes this assertion see only the second
        // tap's toast: with just the first field filled, the empty message still shows.
        ShadowToast.reset();
        assertEquals("您输入的密码不能为空", tap(a, R.id.tv_bindbtn));
        type(a, R.id.editText_hean_eps, "457");
        assertEquals("请输入相同的密码", tap(a, R.id.tv_bindbtn));
        type(a, R.id.editText_hean_eps, "456");
        tap(a, R.id.tv_bindbtn);
        waitFor(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("456", server.store.user(USER).password);
        // Success opens the login screen.
        follow(a, Loginactivity.class);
    }
}
