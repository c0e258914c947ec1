/*
 * Checks MainActivity's bottom tabs, the warning-count badge and the double back press that exits.
 * Before each test the server is reset, the user logged in and the server's clock fixed, then
 * restored after it, so the badge count worked out here from Warnings matches the one the screen
 * fetched. startSettled waits until both of the screen's replies are stored and its worker threads
 * have ended before tests read views.
 */
package com.example.anshirui.wisdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.example.anshirui.wisdom.fragment.EwFragment;
import com.example.anshirui.wisdom.fragment.HomeFragment;
import com.example.anshirui.wisdom.fragment.MeFragment;
import com.example.anshirui.wisdom.fragment.SevesFragment;

import java.time.Clock;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.HealthServer;
import server.Warnings;

public class MainTabsTest extends AppTest {
    @Before
    public void fresh() {
        server.reset();
        loggedIn();
        // a fixed minute for the stand-in, so the count cannot change while the screen asks
        HealthServer.clock = Clock.fixed(LocalDateTime.of(2024, 3, 1, 10, 0).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault());
    }

    @After
    public void realClock() {
        // Restores the real clock so later tests and classes see the current time.
        HealthServer.clock = Clock.systemDefaultZone();
    }

    /** The stand-in's fenshus count: warnings of the last 24 hours. */
    private static String warningsOfLastDay() {
        // Lists warnings from the previous calendar day on, then keeps those after the same time
        // yesterday: with now at 10:00, one at 09:00 yesterday is listed but not counted, one at
        // 11:00 yesterday counts.
        LocalDateTime now = HealthServer.now();
        int n = 0;
        for (Warnings.Warn w : Warnings.list(server.store, server.store.user(USER), now.toLocalDate().minusDays(1), null)) if (w.time.isAfter(now.minusDays(1))) n++;
        return String.valueOf(n);
    }

    /** Starts MainActivity and runs the main looper until its request threads have ended and their replies are handled. */
    private static MainActivity startSettled() {
        MainActivity main = start(MainActivity.class);
        // both replies (fenshus, genxin) are in, so their threads are running in MainActivity$N.run or done
        waitFor(() -> ReflectionHelpers.getField(main, "reustes") != null && ReflectionHelpers.getField(main, "reusts") != null);
        // Threads still in MainActivity inner-class code are gathered once both replies are in, so
        // any work they still do is waited for too.
        List<Thread> workers = new ArrayList<>();
        for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet())
            for (StackTraceElement f : t.getValue()) if (f.getClassName().startsWith(MainActivity.class.getName() + "$")) workers.add(t.getKey());
        waitFor(() -> workers.stream().noneMatch(Thread::isAlive));
        // Runs whatever the ended threads posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void tabsColourTheirLabelsAndTheBadgeShowsTheWarningCount() {
        MainActivity main = startSettled();
        TextView badge = main.findViewById(R.id.tv_shopcarnums);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(warningsOfLastDay(), badge.getText().toString());
        assertNull(ShadowToast.getTextOfLatestToast()); // genxin: same version, status 1

        // Tab order is classify, shopcar, me, home; each tab can be selected through its
        // container, radio button or label.
        int[] labels = {R.id.tv_classify, R.id.tv_shopcar, R.id.tv_me, R.id.tv_home};
        int[][] views = {{R.id.rl_classify, R.id.rb_classify, R.id.tv_classify}, {R.id.rl_shopcar, R.id.rb_shopcar, R.id.tv_shopcar},
                {R.id.rl_me, R.id.rb_me, R.id.tv_me}, {R.id.rl_home, R.id.rb_home, R.id.tv_home}};
        Class<?>[] fragments = {EwFragment.class, SevesFragment.class, MeFragment.class, HomeFragment.class};
        // Each of the twelve clicks shows that tab's fragment and colours only its own label blue.
        for (int v = 0; v < 3; v++)
            for (int t = 0; t < 4; t++) {
                main.findViewById(views[t][v]).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(fragments[t], main.getSupportFragmentManager().findFragmentById(R.id.fl_container).getClass());
                for (int l = 0; l < 4; l++)
                    assertEquals(Color.parseColor(l == t ? "#3AA6FF" : "#666666"), ((TextView) main.findViewById(labels[l])).getCurrentTextColor());
                // Opening the classify tab hides the badge.
                if (t == 0) assertEquals(View.GONE, badge.getVisibility());
            }
    }

    @Test
    public void noWarningsHideTheBadge() {
        // Marks every warning from two days back on as deleted, so none falls in the last 24
        // hours.
        for (Warnings.Warn w : Warnings.list(server.store, server.store.user(USER), HealthServer.now().toLocalDate().minusDays(2), null))
            server.store.deleted.add(w.id);
        assertEquals("0", warningsOfLastDay());
        MainActivity main = startSettled();
        assertEquals(View.GONE, main.findViewById(R.id.tv_shopcarnums).getVisibility());
    }

    @Test
    public void backOnceToastsTwiceExits() {
        MainActivity main = start(MainActivity.class);
        // The first back press only warns.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Turns System.exit into an exception carrying its status; every other permission check
        // passes so the test can go on and later remove the manager.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission p) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // A second back press soon after finishes the activity and exits with status 0.
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            fail("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Removed whatever the outcome, so it cannot affect later tests.
            System.setSecurityManager(null);
        }
        assertTrue(main.isFinishing());
    }
}
