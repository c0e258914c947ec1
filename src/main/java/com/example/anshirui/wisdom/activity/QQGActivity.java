/*
 * Hosts a HomeFragment in this screen's frame. onCreate picks a user id, from the "ur_id" intent
 * extra when there is one and otherwise from the "user_info" preferences, and then intitee binds
 * the views. intitee hands the fragment the raw extra as its argument and commits it into
 * frame_lout_you.
 */
package com.example.anshirui.wisdom.activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.anshirui.wisdom.R;
import com.example.anshirui.wisdom.fragment.HomeFragment;
import com.example.anshirui.wisdom.utils.StatusBarUtil;

/**
 * Screen that hosts a HomeFragment for one user, with back arrow and title text both closing it.
 */
public class QQGActivity extends FragmentActivity {
    private  String user_id;
    private ImageView flassh_ep_per;
    private FrameLayout frame_lout_you;
    private TextView tetxveiwfans;
    private HomeFragment homeepFragment;
    /**
     * Holds the extra exactly as delivered, so it is null when the starter sent none; this, not
     * user_id, is what the fragment receives.
     */
    private String ur_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qqg_activity);
        StatusBarUtil.initWindow(this, Color.parseColor("#FFFFFF"), false);
        SharedPreferences user_info = getSharedPreferences("user_info",MODE_PRIVATE);
       ur_id = getIntent().getStringExtra("ur_id");
       if (ur_id == null){
            // The default passed is the field itself, which is still null here, so a missing
            // preference leaves user_id null.
            user_id = user_info.getString("user_id",user_id);
       }else {
            user_id = getIntent().getStringExtra("ur_id");
        }
        intitee();
    }

    private void intitee() {
        flassh_ep_per = (ImageView) findViewById(R.id.flassh_ep_per);
        frame_lout_you = (FrameLayout) findViewById(R.id.frame_lout_you);
        tetxveiwfans = (TextView) findViewById(R.id.tetxveiwfans);
        flassh_ep_per.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QQGActivity.this.finish();
            }
        });
        tetxveiwfans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QQGActivity.this.finish();
            }
        });

        homeepFragment = new HomeFragment();
        Bundle bundle = new Bundle();
        // Carries the raw extra, so a screen opened without one gives the fragment a null value
        // under "ur_id".
        bundle.putString("ur_id",ur_id);
        homeepFragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction transaction =
                fragmentManager.beginTransaction();
        // Replace swaps out whatever already sits in the frame. Commit only schedules the change,
        // so the fragment is not yet attached when intitee returns.
        transaction.replace(R.id.frame_lout_you,homeepFragment);
        transaction.commit();
    }

}
