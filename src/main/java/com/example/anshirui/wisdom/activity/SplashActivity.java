/*
 * Launch screen that draws under a transparent status bar and gates the first run behind an
 * agreement dialog. The "first" flag read through SpUtil chooses the path: when it is set, "login"
 * is reset in user_info and a dialog that cannot be cancelled is shown. Declining closes the app
 * screen, while accepting clears "first" and runs the animation. Otherwise the animation runs at
 * once. When the animation ends, the static handler posts goNextUiRunnable 1000 ms later to open
 * Loginactivity. onStop cancels that post and onRestart posts it again.
 */
package com.example.anshirui.wisdom.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.anshirui.wisdom.R;
import com.example.anshirui.wisdom.utils.EndApp;
import com.example.anshirui.wisdom.utils.SpUtil;

/**
 * Launch screen: on first run asks for agreement to the terms, then after a short delay opens
 * Loginactivity.
 */
public class SplashActivity extends Activity {
    /**
     * Static, so every instance shares it; removeCallbacks in onStop matches by the runnable, so
     * it cancels only that instance's pending jump.
     */
    static Handler handler = new Handler();//定义延时对象
    private ImageView imageView;
    private ImageView[] imgs;
    private int mcount = 1;
    private SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.huan_activity);
        // The translucent flag is set for every version; on Lollipop and later it is cleared again
        // and replaced by layout flags plus a transparent status bar colour.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // LAYOUT_FULLSCREEN lets the content extend under the status bar, and LAYOUT_STABLE
            // keeps the insets fixed while bars change.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor( Color.TRANSPARENT);
        }
        EndApp.getInstance().addActivity(this);

        imageView = (ImageView) findViewById(R.id.imageView);
        // The default is true, so a missing key counts as a first launch.
        boolean aBoolean = SpUtil.readBoolean(SplashActivity.this, "first", true);
        if (!aBoolean) {
            playAnimation();
        } else {
            // Because "first" stays true until the agreement is accepted, this reset and the
            // dialog happen on every launch until then.
            SharedPreferences.Editor edit = getSharedPreferences("user_info", MODE_PRIVATE).edit();
            edit.putBoolean("login", false);
            edit.apply();

         diaLog();

        }

    }

    /**
     * 是否同意协议
     */
    private void diaLog() {
        View view11 = LayoutInflater.from(SplashActivity.this).inflate(R.layout.high_opinion_dialog_layout_per, null, false);
        final AlertDialog alertDialog = new AlertDialog.Builder(SplashActivity.this)
                .setView(view11)
                .create();
        // Back presses and taps outside cannot dismiss the dialog, so its two buttons are the only
        // way out.
        alertDialog.setCancelable(false);
        RelativeLayout layout_per = (RelativeLayout) view11.findViewById(R.id.layout_pers);
        TextView youhuxiyi = (TextView) view11.findViewById(R.id.youhuxiyi);
        TextView yinsi_res = (TextView) view11.findViewById(R.id.yinsi);
        RelativeLayout layout_pers1 = (RelativeLayout) view11.findViewById(R.id.layout_pers1);
        youhuxiyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The terms and privacy screens open over the dialog, which stays up for when the
                // user returns.
                Intent intent = new Intent(SplashActivity.this,FuWuActivity.class);
                startActivity(intent);
            }
        });
        yinsi_res.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SplashActivity.this,YinsiActivity.class);
                startActivity(intent);
            }
        });
        layout_per.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining leaves "first" true, so the dialog appears again on the next launch.
                alertDialog.dismiss();
                SplashActivity.this.finish();
            }
        });
        layout_pers1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The flag is written before the animation starts, so onRestart will repost the
                // jump if the app is left before it fires.
                SpUtil.writeBoolean(SplashActivity.this, "first", false);
                alertDialog.dismiss();
                playAnimation();
            }
        });
        alertDialog.show();
    }

    private void playAnimation() {
        AnimationSet set = new AnimationSet(true);
        // Scaling from 1 to 1 on both axes changes nothing visible, and no duration is set here;
        // the set serves to trigger onAnimationEnd.
        ScaleAnimation animation = new ScaleAnimation(1, 1, 1, 1, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 1f);
        set.addAnimation(animation);
        set.setAnimationListener(animationListener);
        imageView.startAnimation(set);
    }

    private void goNextUi() {
        Intent intent = new Intent(this, Loginactivity.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so pressing back from Loginactivity
        // does not return here.
        finish();
    }

    private Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            handler.postDelayed(goNextUiRunnable, 1000);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    /**
     * A single runnable instance is kept so that removeCallbacks in onStop matches the same object
     * that postDelayed queued.
     */
    Runnable goNextUiRunnable = new Runnable() {
        @Override
        public void run() {
            goNextUi();
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
        // Dropping the pending jump stops Loginactivity from opening after the app is sent to
        // the background; onRestart posts it again.
        handler.removeCallbacks(goNextUiRunnable); //取消延时跳转
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Once the agreement is accepted the animation has run, so the jump is due again.
        if (!SpUtil.readBoolean(this, "first", true)) {
            handler.postDelayed(goNextUiRunnable, 1000);
        }
    }


}
