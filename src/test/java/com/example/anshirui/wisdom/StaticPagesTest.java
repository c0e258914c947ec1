/*
 * Checks six simple screens that each close both from a back arrow and from a title view, and
 * checks the SOS screen's buttons. On that screen two buttons swap colors and a long press on a
 * third plays an alarm and vibrates. The shared helper builds a new activity for each close path.
 * The SOS check reads the activity's private SoundPool by reflection and the vibration pattern
 * through Robolectric's vibrator shadow.
 */
package com.example.anshirui.wisdom;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Vibrator;
import android.widget.TextView;

import com.example.anshirui.wisdom.activity.CpseActivity;
import com.example.anshirui.wisdom.activity.JyActivity;
import com.example.anshirui.wisdom.activity.KXActivity;
import com.example.anshirui.wisdom.activity.MainsActivity;
import com.example.anshirui.wisdom.activity.QQLoginActivity;
import com.example.anshirui.wisdom.activity.RGActivity;
import com.example.anshirui.wisdom.activity.SoSActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

public class StaticPagesTest extends AppTest {
    /** Opens the screen from the intent twice: its back arrow closes it, then its title does. */
    static void closesByBackAndTitle(Intent intent, Class<? extends Activity> type, int back, int title) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Each id gets its own newly built activity, because after the first click the activity is
        // already finishing and a second click on it would prove nothing.
        for (int id : new int[]{back, title}) {
            Activity a = Robolectric.buildActivity(type, intent).setup().get();
            // The title must show text, so a title id wrong for this screen fails here instead of
            // letting the close check pass unnoticed.
            assertTrue(text(a, title).length() > 0);
            assertFalse(a.isFinishing());
            a.findViewById(id).performClick();
            assertTrue(type.getSimpleName(), a.isFinishing());
        }
    }

    @Test
    public void staticPagesCloseByBackArrowAndTitle() {
        // Each row holds the screen class, its back-arrow id and its title id; several screens
        // share ids such as back_esps, so the pair is listed per row.
        Object[][] pages = {
                {JyActivity.class, R.id.back_esps, R.id.tetxveiwfans}, {KXActivity.class, R.id.back_espss, R.id.tetxveiwfanss},
                {RGActivity.class, R.id.back_espss, R.id.tetxveiwfanss}, {CpseActivity.class, R.id.back_backs_ed, R.id.tetxveiwfans_eds},
                {SoSActivity.class, R.id.back_esps, R.id.tetxveiwfans}, {QQLoginActivity.class, R.id.back_esps, R.id.tetxveiwfans}};
        for (Object[] p : pages) {
            // The array holds Object, so the cast is unchecked; every first column here is an
            // Activity subclass.
            @SuppressWarnings("unchecked") Class<? extends Activity> type = (Class<? extends Activity>) p[0];
            closesByBackAndTitle(new Intent(RuntimeEnvironment.getApplication(), type), type, (Integer) p[1], (Integer) p[2]);
        }
    }

    @Test
    public void sosButtonsSwitchAndLongPressPlaysAlarmAndVibrates() {
        MainsActivity sos = start(MainsActivity.class);
        // At start sostv1 is white and sostv2 blue; each click swaps the two colors, so clicking
        // two and then one returns to the first state.
        int blue = sos.getResources().getColor(R.color.bluetext), white = sos.getResources().getColor(android.R.color.white);
        TextView one = sos.findViewById(R.id.sostv1), two = sos.findViewById(R.id.sostv2);
        assertEquals(white, one.getCurrentTextColor());
        assertEquals(blue, two.getCurrentTextColor());
        two.performClick();
        assertEquals(blue, one.getCurrentTextColor());
        assertEquals(white, two.getCurrentTextColor());
        one.performClick();
        assertEquals(white, one.getCurrentTextColor());
        assertEquals(blue, two.getCurrentTextColor());

        sos.findViewById(R.id.sostv3).performLongClick();
        // soundPool is a private field read by name, so renaming it in the activity breaks this
        // test.
        SoundPool pool = ReflectionHelpers.getField(sos, "soundPool");
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.alertmp3));
        Vibrator vibrator = (Vibrator) sos.getSystemService(Context.VIBRATOR_SERVICE);
        // The pattern waits 100 ms, vibrates 3000, pauses 500, vibrates 2500; a repeat index of -1
        // means it plays once and does not loop.
        assertArrayEquals(new long[]{100, 3000, 500, 2500}, shadowOf(vibrator).getPattern());
        assertEquals(-1, shadowOf(vibrator).getRepeat());
    }
}
