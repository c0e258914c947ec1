/*
 * Tests the Me tab of MainActivity and the account screens its rows open, checking them against
 * the test server's store, which each test resets and logs into first. meTab builds MainActivity,
 * switches to the Me tab and waits until the account name has replaced the "--" placeholder. row
 * taps one account row and hands back the Intent that tap started, so a test can assert the target
 * or build the next screen from it. The profile and display-name tests edit, save, and then check
 * both the store's user record and what a reopened or resumed screen shows.
 */
package com.example.anshirui.wisdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.example.anshirui.wisdom.activity.AdministrationActivity;
import com.example.anshirui.wisdom.activity.EquipmentActivity;
import com.example.anshirui.wisdom.activity.FeedbackActivity;
import com.example.anshirui.wisdom.activity.NameActivity;
import com.example.anshirui.wisdom.activity.OnerActivity;
import com.example.anshirui.wisdom.activity.OrderActivity;
import com.example.anshirui.wisdom.activity.QqbActivity;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Me tab and the account screens it opens: profile, display name, feedback. */
public class MeTabTest extends AppTest {
    @Before
    public void fresh() {
        // The reset comes before loggedIn, so the login is set up against the fresh store rather
        // than being wiped by the reset.
        server.reset();
        loggedIn();
    }

    private static ActivityController<MainActivity> meTab() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        main.findViewById(R.id.rl_me).performClick();
        // Tapping rl_me switches tabs. The wait ends only once me_name exists and no longer reads
        // "--", so assertions run against the loaded account and not the placeholder.
        waitFor(() -> main.findViewById(R.id.me_name) != null && !text(main, R.id.me_name).equals("--"));
        return c;
    }

    /**
     * Row i is child i + 1 of me_rows, because the container holds one more child than there are
     * rows (asserted in the first test). Row 0 is therefore child 1.
     */
    private static Intent row(MainActivity main, int i) {
        ((ViewGroup) main.findViewById(R.id.me_rows)).getChildAt(i + 1).performClick();
        // getNextStartedActivity removes the Intent from the shadow's queue, so each call returns
        // only what this click started.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void meTabShowsTheAccountAndOpensEachAccountScreen() {
        MainActivity main = meTab().get();
        assertEquals(server.store.user(USER).name, text(main, R.id.me_name));
        assertEquals(USER, text(main, R.id.me_phone));
        // The order must match the rows top to bottom. Index 1, NameActivity, is what
        // displayNameIsSavedAndShownOnTheMeTab opens through row(tab.get(), 1).
        Class<?>[] pages = {OnerActivity.class, NameActivity.class, OrderActivity.class, AdministrationActivity.class,
                QqbActivity.class, EquipmentActivity.class, FeedbackActivity.class};
        ViewGroup rows = (ViewGroup) main.findViewById(R.id.me_rows);
        // Seven screens means eight children, the extra one being child 0 that row skips.
        assertEquals(pages.length + 1, rows.getChildCount());
        for (int i = 0; i < pages.length; i++) assertEquals(pages[i].getName(), row(main, i).getComponent().getClassName());
    }

    @Test
    public void profileLoadsSavesWithAPickedBirthdayAndShowsItOnReopening() {
        OnerActivity oner = start(OnerActivity.class);
        // p is the store's own map for the user. After the save, the same map is read again to see
        // what the server wrote.
        Map<String, String> p = server.store.user(USER).profile;
        // The phone field filling in is the sign that the profile reply has been applied. The
        // other fields are compared only after that.
        waitFor(() -> text(oner, R.id.editText_phones3).equals(p.get("uphone")));
        assertEquals(p.get("birthday"), text(oner, R.id.text_phones_eds2));
        assertEquals(p.get("address"), text(oner, R.id.editText_phones5));
        assertEquals(p.get("uname"), text(oner, R.id.editText_phones_eds3));
        ((EditText) oner.findViewById(R.id.editText_phones5)).setText("北京市海淀区学院路1号");
        ((EditText) oner.findViewById(R.id.editText_phones_eds1)).setText("46");
        oner.findViewById(R.id.text_phones_eds2).performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so month 10 is November and the label must read
        // "1979-11-23".
        d.updateDate(1979, 10, 23);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the date-set callback update the label before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1979-11-23", text(oner, R.id.text_phones_eds2));
        oner.findViewById(R.id.button_al_als_es_button).performClick();
        // The store is read only after the success toast appears, since the save completes after
        // the click returns.
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("北京市海淀区学院路1号", p.get("address"));
        assertEquals("46", p.get("age"));
        assertEquals("1979-11-23", p.get("birthday"));

        // A second, fresh OnerActivity proves the saved values come back from the server and not
        // from the first screen's fields.
        OnerActivity again = start(OnerActivity.class);
        waitFor(() -> text(again, R.id.text_phones_eds2).equals("1979-11-23"));
        assertEquals("北京市海淀区学院路1号", text(again, R.id.editText_phones5));
        assertEquals("46", text(again, R.id.editText_phones_eds1));
    }

    @Test
    public void displayNameIsSavedAndShownOnTheMeTab() {
        ActivityController<MainActivity> tab = meTab();
        // NameActivity is built from the Intent the tab's second row started, so it gets whatever
        // extras the tab passes.
        NameActivity name = Robolectric.buildActivity(NameActivity.class, row(tab.get(), 1)).setup().get();
        name.findViewById(R.id.chenggong).performClick();
        // With the field still empty, saving shows the empty-nickname toast and the screen must
        // stay open.
        waitFor(() -> "昵称不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(name.isFinishing());
        ((EditText) name.findViewById(R.id.edittext_textview)).setText(" 明哥 ");
        // The name is typed with surrounding spaces. The store must then hold it trimmed, as
        // asserted below.
        name.findViewById(R.id.chenggong).performClick();
        waitFor(name::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("明哥", server.store.user(USER).name);
        // Pausing and resuming the tab makes it show the new name, which the wait then looks for.
        tab.pause().resume();
        waitFor(() -> text(tab.get(), R.id.me_name).equals("明哥"));
    }

    @Test
    public void feedbackNeedsTextThenCloses() {
        FeedbackActivity f = start(FeedbackActivity.class);
        ((EditText) f.findViewById(R.id.edit_text_View)).setText("   ");
        // A field of only spaces counts as empty, so the same error path applies and the screen
        // stays open.
        f.findViewById(R.id.button_al_als).performClick();
        assertEquals("反馈不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(f.isFinishing());
        ((EditText) f.findViewById(R.id.edit_text_View)).setText("夜里的呼吸曲线希望能放大看");
        f.findViewById(R.id.button_al_als).performClick();
        // There is no wait here. The toast and the finishing state are checked straight after the
        // click.
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(f.isFinishing());
    }
}
