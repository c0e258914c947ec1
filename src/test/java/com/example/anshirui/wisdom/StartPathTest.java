/*
 * Drives the first-run path end to end under Robolectric: it accepts the splash screen's agreement
 * dialog, fills in and submits the login screen, then clicks the main screen's four bottom tabs in
 * turn. Each stage is built from the Intent the previous activity started, so the three blocks
 * must run in this order. The login stage also checks that the user id landed in the "user_info"
 * preferences. Tab checks go through a helper that drains the main looper before reading the
 * container fragment.
 */
package com.example.anshirui.wisdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.CheckBox;
import android.widget.EditText;

import com.example.anshirui.wisdom.activity.Loginactivity;
import com.example.anshirui.wisdom.activity.SplashActivity;
import com.example.anshirui.wisdom.fragment.EwFragment;
import com.example.anshirui.wisdom.fragment.HomeFragment;
import com.example.anshirui.wisdom.fragment.MeFragment;
import com.example.anshirui.wisdom.fragment.SevesFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class StartPathTest extends AppTest {
    @Test
    public void firstLaunchAgreesLogsInAndSwitchesTabs() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog agreement = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(agreement.isShowing());
        // This row of the agreement dialog lets the splash screen move on, and the next screen is
        // not started at once, so the test waits for an Intent before taking it.
        agreement.findViewById(R.id.layout_pers1).performClick();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Loginactivity.class.getName(), next.getComponent().getClassName());

        Loginactivity login = Robolectric.buildActivity(Loginactivity.class, next).setup().get();
        ((CheckBox) login.findViewById(R.id.text_colros_eprs)).setChecked(true);
        ((EditText) login.findViewById(R.id.et_user)).setText(USER);
        ((EditText) login.findViewById(R.id.et_pwd)).setText("123");
        login.findViewById(R.id.button_textview).performClick();
        // Login is answered asynchronously, so the test waits for the screen to finish before
        // reading the Intent it started.
        waitFor(login::isFinishing);
        next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(USER, RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE).getString("user_id", null));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(tab(main) instanceof HomeFragment);
        main.findViewById(R.id.rl_classify).performClick();
        assertTrue(tab(main) instanceof EwFragment);
        main.findViewById(R.id.rl_shopcar).performClick();
        assertTrue(tab(main) instanceof SevesFragment);
        main.findViewById(R.id.rl_me).performClick();
        assertTrue(tab(main) instanceof MeFragment);
        main.findViewById(R.id.rl_home).performClick();
        assertTrue(tab(main) instanceof HomeFragment);
    }

    /**
     * A tab click posts its fragment change, so the looper is idled first; otherwise
     * findFragmentById could still return the previous tab.
     */
    private static Fragment tab(MainActivity main) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }
}
