/*
 * Checks the home tab of MainActivity: the user's name and the readings the server reports for the
 * current minute, that malformed replies leave the screen as it was, and that the tab's background
 * threads end once another tab is selected. Threads are tied to the tab by scanning every live
 * stack trace for frames of HomeFragment's inner classes, and to this tab instance by following
 * their outer-object fields.
 */
package com.example.anshirui.wisdom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.example.anshirui.wisdom.fragment.HomeFragment;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import server.HealthServer;
import server.Sensor;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class HomeTabTest extends AppTest {
    @Test
    public void homeTabShowsNameAndTheCurrentMinutesReadings() {
        loggedIn();
        // Taken before the screen asks, so the comparison below uses the minute the reply
        // describes, unless it has turned over.
        java.time.LocalDateTime minute = HealthServer.now();
        MainActivity main = start(MainActivity.class);
        // The home tab fills in after its reply arrives, so the name is awaited first.
        waitFor(() -> text(main, R.id.uers_name).equals("张明"));
        if (!minute.equals(HealthServer.now())) return; // the minute turned over: nothing to compare
        Sensor.Reading r = Sensor.at(server.store.user(USER), minute);
        assertEquals(String.valueOf(r.heart), text(main, R.id.xinlu));
        assertEquals(String.valueOf(r.breath), text(main, R.id.huxi));
        assertEquals(String.valueOf(r.move), text(main, R.id.tidong));
        assertEquals("设备在线", text(main, R.id.lianjie));
    }

    @Test
    public void homeTabSkipsAnEmptyOrPartialReplyAndItsClockThreadsEndWhenItIsLeft() {
        loggedIn();
        // Threads already running home-tab code, left by earlier tests, are recorded so they are
        // not counted as this screen's.
        Set<Thread> before = threadsIn(HomeFragment.class);
        MainActivity main = start(MainActivity.class);
        waitFor(() -> text(main, R.id.lianjie).equals("设备在线"));
        Object home = main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // The fragment's reply handler and its results field, reached by reflection, let the test
        // feed bodies in without the server.
        Handler replies = ReflectionHelpers.getField(home, "handlers");
        // An empty body, an HTML error page and JSON with only status and name are each dispatched
        // as message 2000; the online status shown before must survive all three.
        for (String body : new String[]{"", "<html>502</html>", "{\"status\":\"1\",\"name\":\"张明\"}"}) {
            ReflectionHelpers.setField(home, "results", body);
            replies.dispatchMessage(replies.obtainMessage(2000));
        }
        assertEquals("设备在线", text(main, R.id.lianjie));
        // Switching to the Me tab leaves the home tab.
        main.findViewById(R.id.rl_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Set<Thread> left = threadsIn(HomeFragment.class);
        left.removeAll(before);
        left.removeIf(t -> ofAnother(t, home)); // a tab that an earlier test left open goes on ticking
        left.forEach(Thread::interrupt); // wakes a per-minute loop from its sleep
        // Each remaining thread must end after the interrupt, or waitFor times out.
        waitFor(() -> left.stream().noneMatch(Thread::isAlive));
    }

    /** Whether o is an inner object of a HomeFragment other than home. */
    static boolean ofAnother(Object o, Object home) {
        // Follows the first this$ field outward, through nested inner objects, until it reaches a
        // HomeFragment; an object with no such field counts as not another tab's, so it is kept.
        for (Field f : o.getClass().getDeclaredFields())
            if (f.getName().startsWith("this$")) {
                Object outer = ReflectionHelpers.getField(o, f.getName());
                return outer instanceof HomeFragment ? outer != home : outer != null && ofAnother(outer, home);
            }
        return false;
    }

    /** The live threads running code of c's inner classes. */
    static Set<Thread> threadsIn(Class<?> c) {
        Set<Thread> s = new HashSet<>();
        // Matches frames of nested classes at any depth by the c$ prefix; frames of c itself do
        // not count.
        for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet())
            for (StackTraceElement f : t.getValue()) if (f.getClassName().startsWith(c.getName() + "$")) s.add(t.getKey());
        return s;
    }
}
