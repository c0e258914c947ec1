/*
 * Covers the agreement dialog the splash screen shows on a first launch and the delayed hand-off
 * to login once it has been accepted. The first flag in the config prefs records acceptance:
 * declining leaves it reading true and finishes the splash, accepting clears it, and a later
 * launch then shows no dialog and starts Loginactivity. A second test checks that leaving the
 * splash during its wait holds the start back until the splash is resumed.
 */
package com.example.anshirui.wisdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;

import com.example.anshirui.wisdom.activity.FuWuActivity;
import com.example.anshirui.wisdom.activity.Loginactivity;
import com.example.anshirui.wisdom.activity.SplashActivity;
import com.example.anshirui.wisdom.activity.YinsiActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class FirstLaunchTest extends AppTest {
    @Test
    public void agreementLinksDeclineAndSecondLaunchSkipsTheDialog() {
        // On a first launch the splash shows the agreement dialog at once.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog agreement = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Each link starts its page from the splash, so the splash's started-activity queue holds
        // it, while the dialog stays up.
        agreement.findViewById(R.id.youhuxiyi).performClick();
        StaticPagesTest.closesByBackAndTitle(shadowOf(splash).getNextStartedActivity(), FuWuActivity.class, R.id.iv_back_ed_s, R.id.textviews_ed_perss);
        agreement.findViewById(R.id.yinsi).performClick();
        StaticPagesTest.closesByBackAndTitle(shadowOf(splash).getNextStartedActivity(), YinsiActivity.class, R.id.back_a, R.id.title_a);
        assertTrue(agreement.isShowing());

        agreement.findViewById(R.id.layout_pers).performClick(); // 不同意
        // Declining closes the dialog and finishes the splash without starting anything, and the
        // first flag still reads true.
        assertFalse(agreement.isShowing());
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app.getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("first", true));

        // Because first is still true, the next launch builds a new dialog.
        Robolectric.buildActivity(SplashActivity.class).setup();
        AlertDialog again = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(again != agreement && again.isShowing());
        again.findViewById(R.id.layout_pers1).performClick(); // 同意
        // Accepting clears the first flag.
        assertFalse(app.getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("first", true));

        // The count of dialogs shown so far lets the next check prove the third launch adds none.
        int dialogs = ShadowDialog.getShownDialogs().size();
        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Login starts after a delay, so the looper runs until it does; peek leaves the intent for
        // the check below.
        waitFor(() -> shadowOf(second).peekNextStartedActivity() != null);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(Loginactivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingDuringTheWaitOpensLoginOnReturn() {
        // Marks the agreement as accepted so the splash goes straight to its wait.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean("first", false).commit();
        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        left.pause().stop(); // home pressed during the one-second wait
        // Two more seconds pass while stopped, well past the wait, and still nothing starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(left.get()).peekNextStartedActivity());
        // Only on returning to the splash does login start.
        left.restart().resume();
        waitFor(() -> shadowOf(left.get()).peekNextStartedActivity() != null);
    }
}
