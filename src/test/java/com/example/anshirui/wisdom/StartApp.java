package com.example.anshirui.wisdom;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.example.anshirui.wisdom.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start (README): Robolectric is the app's host here. Launches SplashActivity with the
 * server stand-in running, lets the app's own flow run (each activity it starts is started in
 * turn), then prints the foreground activity, any dialog on it and their texts, and writes
 * target/screenshot.png. Kept out of the normal test run; run by the README's start command.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTest {
    @Test
    public void start() throws Exception {
        Activity current = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Run length is the system property start.seconds in seconds, default 8;
        // -Dstart.seconds=20 runs for 20 s of wall-clock time.
        long end = System.currentTimeMillis() + Long.getLong("start.seconds", 8) * 1000;
        while (System.currentTimeMillis() < end) {
            // Each pass moves the main looper's clock 100 ms, so delayed posts such as a splash
            // timer fire. The real sleep below gives background reply threads time to post back.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Robolectric only records a started activity. Building and setting it up from its
            // recorded intent, extras included, makes it the one shown. Earlier activities are
            // left as they are.
            if (next != null) current = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            Thread.sleep(50);
        }
        View decor = current.getWindow().getDecorView();
        System.out.println("Foreground activity: " + current.getClass().getName());
        System.out.println(texts(decor));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A latest dialog that is already dismissed is treated as none.
        View dialogView = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        if (dialogView != null) System.out.println("Dialog on it:\n" + texts(dialogView));
        // The qualifiers give 360×640 dp at xhdpi, 2 px per dp, so the window is 720×1280 px.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialogView != null) {
            // Dims the activity with black at alpha 120 of 255 under the dialog.
            canvas.drawColor(Color.argb(120, 0, 0, 0));
            // Centres the dialog. A 600 px wide dialog on 720 px is shifted (720 − 600) / 2 = 60
            // px.
            canvas.translate((decor.getWidth() - dialogView.getWidth()) / 2f, (decor.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        // The path is relative to the working directory. FileOutputStream throws if target/ is
        // missing.
        File png = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
