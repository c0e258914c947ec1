package com.example.anshirui.wisdom;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import server.HealthServer;

/** Base of the app's tests: the server stand-in in-process on port 8082, reset per test class. */
@RunWith(RobolectricTestRunner.class)
// The JDK's TLS on both ends: the server stand-in in this JVM signs its handshake with the JDK's
// providers, which Robolectric's Conscrypt, placed first, would take over.
@ConscryptMode(ConscryptMode.Mode.OFF)
public abstract class AppTest {
    /**
     * The seeded account, with password 123, that loggedIn() uses and most tests act as.
     */
    public static final String USER = "13900000000";
    /**
     * Static, so all test classes in one JVM share one server on one port.
     */
    static HealthServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started only once, because the port can be bound only once; later classes just reset its
        // data.
        if (server == null) server = HealthServer.start(8082, "stubs/data.json");
        else server.reset();
    }

    /** The state a logged-in user leaves: the login flag and user_id in prefs user_info. */
    protected static void loggedIn() {
        RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit()
                .putBoolean("login", true).putString("user_id", USER).commit();
    }

    protected static <T extends Activity> T start(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // Extras come as key, value pairs; an odd count throws on the missing value.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Runs the main looper (the app's replies arrive through Handlers), its clock going on with
     * real time, until the condition holds.
     */
    protected static void waitFor(BooleanSupplier condition) {
        // Gives up after ten seconds.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Moves the looper clock 20 ms, so delayed posts fire; the sleep then lets the request
            // threads run in real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** All visible texts under a view, one per line. */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // A hidden or gone view is skipped together with all its children.
        if (v.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out, and each kept text ends with a newline, e.g. "a\nb\n".
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }
}
