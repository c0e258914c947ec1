/*
 * SOS alarm screen. Two text views act as a two-way toggle: tapping one restyles both as selected
 * and unselected. A long press on the third view plays a loaded alarm sound and runs a vibration
 * pattern. The colors are read once in onCreate and then reused by both styling methods.
 */
package com.example.anshirui.wisdom.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import com.example.anshirui.wisdom.R;
import com.example.anshirui.wisdom.utils.EndApp;

public class MainsActivity extends Activity{
        private long firstTime = 0;
    private SoundPool soundPool;
    private Vibrator vibrator;
    private int hit;
    private TextView sosTv1,sosTv2,sosTv3;

    private int blueColor;
    private int whiteColor;
    private int transparent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sos);
        EndApp.getInstance().addActivity(this);

        sosTv1 = (TextView) findViewById(R.id.sostv1);
        sosTv2 = (TextView) findViewById(R.id.sostv2);
        sosTv3 = (TextView) findViewById(R.id.sostv3);

        //震动
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        //SOS报警声音
        soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 100);
        hit = soundPool.load(this, R.raw.alertmp3, 0);
        //长按触发报警
        sosTv3.setOnLongClickListener(new MyOnclick());
        //切换按钮样式
        blueColor = getResources().getColor(R.color.bluetext);
        whiteColor = getResources().getColor(android.R.color.white);
        transparent = getResources().getColor(android.R.color.transparent);
        // Called once here so the first view starts as the selected one.
        btnSelected1();
        sosTv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnSelected1();
            }
        });
        sosTv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnSelected2();
            }
        });
    }

    /**
     * Selected view: white text on a transparent background. The other view gets the right-side
     * shape and blue text. btnSelected2 mirrors this with the left-side shape.
     */
    private void btnSelected1() {
        Drawable DrawableRight = getResources().getDrawable(R.drawable.btn_safety_right);
        sosTv2.setBackgroundDrawable(DrawableRight);
        sosTv2.setTextColor(blueColor);
        sosTv1.setTextColor(whiteColor);
        sosTv1.setBackgroundResource(transparent);
    }

    private void btnSelected2() {
        Drawable DrawableLeft = getResources().getDrawable(R.drawable.btn_safety_leftshape);
        sosTv1.setBackgroundDrawable(DrawableLeft);
        sosTv1.setTextColor(blueColor);
        sosTv2.setBackgroundResource(transparent);
        sosTv2.setTextColor(whiteColor);
    }

    public class MyOnclick implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View v) {
            // The arguments are: left and right volume 5, priority 0, loop 5 (the sound repeats 5
            // more times, 6 plays in all), and rate 1 (normal speed).
            soundPool.play(hit, 5, 5, 0, 5, 1);//播放报警声音
            // The pattern waits 100 ms, vibrates 3000 ms, pauses 500 ms, then vibrates 2500 ms,
            // about 6.1 s in all. Repeat index -1 means it runs once.
            vibrator.vibrate(new long[]{100, 3000, 500, 2500}, -1);//震动时间
            // Returning false leaves the long press unconsumed.
            return false;
        }
    }
}
