/*
 * Exercises the screens built around the logged-in user's relatives and linked accounts: the
 * family list, remarks, adding and removing links, a linked member's page, a relative's home
 * readings and the device password. Each test resets the server and writes the logged-in prefs,
 * then clicks through views and checks both the texts shown and the links or user fields in the
 * server's store. Helpers wait for list rows to be laid out, capture the intent a click starts
 * without launching it, and wait for a given toast, since server replies reach the screens through
 * the main looper.
 */
package com.example.anshirui.wisdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.example.anshirui.wisdom.activity.CareActivity;
import com.example.anshirui.wisdom.activity.EquipmentActivity;
import com.example.anshirui.wisdom.activity.JanHunideActivity;
import com.example.anshirui.wisdom.activity.QQGActivity;
import com.example.anshirui.wisdom.activity.QqbActivity;
import com.example.anshirui.wisdom.activity.RemarkActivity;
import com.example.anshirui.wisdom.activity.SeveraActivity;
import com.example.anshirui.wisdom.activity.SheepkNise;
import com.example.anshirui.wisdom.activity.VitaActivity;
import com.example.anshirui.wisdom.activity.WeeklyActivity;
import com.example.anshirui.wisdom.activity.YuJActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.HealthServer;
import server.Sensor;
import server.Store;

public class FamilyTest extends AppTest {
    @Before
    public void fresh() {
        // Links removed or renamed in one test come back for the next, and the screens always see
        // USER as logged in.
        server.reset();
        loggedIn();
    }

    /** The link in the stand-in in which a lets b see a's data. */
    private static Store.Link link(String a, String b) {
        // Direction matters: link(USER, x) and link(x, USER) are different links; null when none
        // matches.
        for (Store.Link l : server.store.links) if (l.a.equals(a) && l.b.equals(b)) return l;
        return null;
    }

    private static View row(Activity a, int list, int i) {
        ListView l = a.findViewById(list);
        // ListView children are only the rows laid out so far, so this waits until row i exists; i
        // counts from the top of what is shown.
        waitFor(() -> l.getChildCount() > i);
        return l.getChildAt(i);
    }

    private static Intent opened(Activity a, View v, Class<?> type) {
        v.performClick();
        // The intent is taken but not launched, so its extras can be checked and the test decides
        // whether to build the screen.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void waitToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void familyListShowsTheRelativesOnceAndOpensTheirScreens() throws Exception {
        SeveraActivity severa = start(SeveraActivity.class);
        // The relatives entry on SeveraActivity opens the family list.
        Intent i = opened(severa, severa.findViewById(R.id.relatru_vers), CareActivity.class);
        // Cleared here so only the logs written from the family list onward are counted below.
        ShadowLog.clear();
        CareActivity care = Robolectric.buildActivity(CareActivity.class, i).setup().get();
        View r = row(care, R.id.listview_itmes, 0);
        // Exactly three rows, so no relative is listed twice.
        assertEquals(3, ((ListView) care.findViewById(R.id.listview_itmes)).getChildCount());
        assertEquals("父亲\n账号：\n13900000001\n实时体征\n睡眠\n主页\n周报\n", texts(r));
        assertEquals("母亲", text(row(care, R.id.listview_itmes, 1), R.id.textView2_eds));
        assertEquals("13900000003", text(row(care, R.id.listview_itmes, 2), R.id.textView2s));
        // Rows use the bundled person image as the avatar.
        assertEquals(R.mipmap.location_image_person, shadowOf(((ImageView) r.findViewById(R.id.circleImageViews_ed)).getDrawable()).getCreatedFromResId());
        // Each action in the row passes that relative's account as ur_id.
        assertEquals("13900000001", opened(care, r.findViewById(R.id.linearLayout_epster), VitaActivity.class).getStringExtra("ur_id"));
        assertEquals("13900000001", opened(care, r.findViewById(R.id.linearLayout_epster1), SheepkNise.class).getStringExtra("ur_id"));
        assertEquals("13900000001", opened(care, r.findViewById(R.id.linearLayout_epster2), QQGActivity.class).getStringExtra("ur_id"));
        assertEquals("13900000001", opened(care, r.findViewById(R.id.textView2_eds), RemarkActivity.class).getStringExtra("ur_id"));
        assertEquals("13900000001", opened(care, r.findViewById(R.id.linearLayout_epster3), WeeklyActivity.class).getStringExtra("ur_id"));
        // Gives a repeated load time to reach the log before the single r_id reply is counted.
        Thread.sleep(200);
        assertEquals(1, ShadowLog.getLogsForTag("result").stream().filter(l -> l.msg.contains("\"r_id\"")).count());
    }

    @Test
    public void remarkIsStoredAndShownInTheFamilyList() {
        // Built without an intent; the controller is kept so the list can be sent to the
        // background and brought back.
        ActivityController<CareActivity> c = Robolectric.buildActivity(CareActivity.class).setup();
        Intent i = opened(c.get(), row(c.get(), R.id.listview_itmes, 1).findViewById(R.id.textView2_eds), RemarkActivity.class);
        // The family list is stopped while the remark screen is in front, as after navigating to
        // it.
        c.pause().stop();
        RemarkActivity remark = Robolectric.buildActivity(RemarkActivity.class, i).setup().get();
        ((EditText) remark.findViewById(R.id.name_bei)).setText(" 妈妈 ");
        // Surrounding spaces are trimmed before saving.
        remark.findViewById(R.id.button_textview_view_eds_hh).performClick();
        waitToast("修改成功");
        // The remark is saved in bName on the link from 13900000002 to USER.
        assertEquals("妈妈", link("13900000002", USER).bName);
        // Coming back reloads the list, so the new remark shows without recreating the screen.
        c.restart().resume();
        waitFor(() -> text(row(c.get(), R.id.listview_itmes, 1), R.id.textView2_eds).equals("妈妈"));
    }

    @Test
    public void linkAccountsListsDeletesAndAdds() throws Exception {
        QqbActivity qqb = start(QqbActivity.class);
        View r = row(qqb, R.id.listview_ep, 0);
        // USER's one linked account shows its remark, phone and delete label.
        assertEquals("女儿\n13900000004\n删除\n", texts(r));
        r.findViewById(R.id.relative_latour_erps).performClick();
        // Deleting asks for confirmation first.
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您确定要删除已授权账户吗？", shadowOf(d).getMessage().toString());
        // The negative button is the one that confirms the deletion here.
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitToast("解除成功");
        assertNull(link(USER, "13900000004"));
        // After the deletion the list's adapter holds no rows.
        assertEquals(0, ((ListView) qqb.findViewById(R.id.listview_ep)).getAdapter().getCount());

        ((EditText) qqb.findViewById(R.id.edittext_viewpes)).setText("13900000005");
        ((EditText) qqb.findViewById(R.id.edittext_viewpes_eps)).setText("我的外甥女王芳芳芳芳芳");
        // The remark has eleven characters (我的外甥女 five, 王 one, 芳 five), one over the ten allowed,
        // so it is refused on the spot.
        qqb.findViewById(R.id.button_textview_view_eds).performClick();
        assertEquals("备注名不能超过十个字符", ShadowToast.getTextOfLatestToast());
        ((EditText) qqb.findViewById(R.id.edittext_viewpes)).setText("13900000009");
        ((EditText) qqb.findViewById(R.id.edittext_viewpes_eps)).setText("外甥女");
        // A remark of valid length for an unregistered number is refused by the server.
        qqb.findViewById(R.id.button_textview_view_eds).performClick();
        waitToast("该手机号未注册");
        ((EditText) qqb.findViewById(R.id.edittext_viewpes)).setText("13900000005");
        qqb.findViewById(R.id.button_textview_view_eds).performClick();
        waitToast("关联成功");
        // Kept so its cancellation can be awaited below.
        Toast shown = ShadowToast.getLatestToast();
        // The adding user's remark is stored as aName on the link from USER.
        assertEquals("外甥女", link(USER, "13900000005").aName);
        assertEquals("外甥女\n13900000005\n删除\n", texts(row(qqb, R.id.listview_ep, 0)));
        // an error page in place of the add or the list reply is ignored
        ReflectionHelpers.setField(qqb, "result", "<html>502</html>");
        ReflectionHelpers.setField(qqb, "results", "<html>502</html>");
        // Puts an HTML body in both reply fields and dispatches message 1100 to both handlers
        // directly; the test goes on only if neither handler throws.
        for (String f : new String[]{"handler1", "handler"}) {
            Handler h = ReflectionHelpers.getField(qqb, f);
            h.dispatchMessage(h.obtainMessage(1100));
        }
        // the success toast is re-shown by a timer until it is cancelled after 20 s: wait for that before other tests look at toasts
        for (long end = System.currentTimeMillis() + 25000; !shadowOf(shown).isCancelled() && System.currentTimeMillis() < end; ) Thread.sleep(100);
        assertTrue(shadowOf(shown).isCancelled());
    }

    @Test
    public void linkedMemberLoadsSavesRemarkUnbindsAndOpensWarnings() {
        // The member page loads the account given as ur_id.
        JanHunideActivity m = start(JanHunideActivity.class, "ur_id", "13900000003");
        waitFor(() -> text(m, R.id.dianhua_phone).equals("13900000003"));
        // The nickname field shows bName of the link from 13900000003 to USER, which saving below
        // replaces.
        assertEquals("爷爷", text(m, R.id.nicheng_name));
        ((EditText) m.findViewById(R.id.nicheng_name)).setText("外公");
        m.findViewById(R.id.queding_baocun).performClick();
        waitToast("修改成功");
        assertEquals("外公", link("13900000003", USER).bName);
        assertEquals("13900000003", opened(m, m.findViewById(R.id.lin_er_lou), YuJActivity.class).getStringExtra("ur_id"));
        // Unbinding removes the link from 13900000003 to USER.
        m.findViewById(R.id.jiechu_bangding).performClick();
        waitToast("解除成功");
        assertNull(link("13900000003", USER));
        // A second unbind finds no link and gets the not-found answer.
        m.findViewById(R.id.jiechu_bangding).performClick();
        waitToast("未找到关联");
    }

    @Test
    public void relativesHomePageShowsTheirNameAndReadings() {
        CareActivity care = start(CareActivity.class);
        // Row 2 is 13900000003; its home action opens QQGActivity.
        Intent i = opened(care, row(care, R.id.listview_itmes, 2).findViewById(R.id.linearLayout_epster2), QQGActivity.class);
        // Taken before the screen asks; the check below also accepts the current minute, since the
        // request can cross a minute boundary.
        java.time.LocalDateTime minute = HealthServer.now();
        QQGActivity q = Robolectric.buildActivity(QQGActivity.class, i).setup().get();
        // The name shown is the relative's, not the logged-in user's.
        waitFor(() -> text(q, R.id.uers_name).equals("张德顺"));
        String shown = text(q, R.id.xinlu) + " " + text(q, R.id.huxi) + " " + text(q, R.id.tidong);
        assertTrue(shown, shown.equals(reading(minute)) || shown.equals(reading(HealthServer.now())));
    }

    private static String reading(java.time.LocalDateTime minute) {
        // Sensor.at gives the readings for a user and minute; heart, breath and movement joined by
        // spaces match the three views read above.
        Sensor.Reading r = Sensor.at(server.store.user("13900000003"), minute);
        return r.heart + " " + r.breath + " " + r.move;
    }

    @Test
    public void devicePasswordMustMatchAndToastsTheAnswer() {
        // Works on the logged-in user's device password.
        EquipmentActivity e = start(EquipmentActivity.class);
        ((EditText) e.findViewById(R.id.editText_hahes)).setText("8642");
        ((EditText) e.findViewById(R.id.editText_hahe)).setText("8643");
        // Mismatched entries are refused on the spot.
        e.findViewById(R.id.button_al_als).performClick();
        assertEquals("请输入相同的密码", ShadowToast.getTextOfLatestToast());
        ((EditText) e.findViewById(R.id.editText_hahe)).setText("8642");
        e.findViewById(R.id.button_al_als).performClick();
        // A matching pair is sent and stored as devicePw.
        waitToast("注册成功");
        assertEquals("8642", server.store.user(USER).devicePw);
        ((EditText) e.findViewById(R.id.editText_hahes)).setText("");
        ((EditText) e.findViewById(R.id.editText_hahe)).setText("");
        // Two empty fields pass the match check but end in a failure toast, and the stored
        // password keeps its value.
        e.findViewById(R.id.button_al_als).performClick();
        waitToast("注册失败");
        assertEquals("8642", server.store.user(USER).devicePw);
    }
}
