/*
 * Shows a screen whose body is a ListSpheaFragment placed in the lout_pers frame, with a back icon
 * that finishes the activity. The fragment is created and swapped in on every onCreate.
 */
package com.example.anshirui.wisdom.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.example.anshirui.wisdom.R;
import com.example.anshirui.wisdom.fragment.ListSpheaFragment;
import com.example.anshirui.wisdom.utils.StatusBarUtil;

public class BaoXActivity extends FragmentActivity {

    private FrameLayout lout_pers;
    private ListSpheaFragment listSpheaFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.baox_activity);
        StatusBarUtil.initWindow(this, Color.parseColor("#FFFFFF"), false);
        ImageView inback = (ImageView)findViewById(R.id.back_esps);
        lout_pers = (FrameLayout)findViewById(R.id.lout_pers);
        inback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listSpheaFragment = new ListSpheaFragment();

        // The Bundle is empty, so the fragment receives arguments that hold no keys.
        Bundle args = new Bundle();
        listSpheaFragment.setArguments(args);

        FragmentManager fragmentManager1 = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction1 = fragmentManager1.beginTransaction();
        // replace puts this fragment into lout_pers in place of any fragment already there, and
        // commit schedules the change rather than running it at once.
        fragmentTransaction1.replace(R.id.lout_pers, listSpheaFragment);
        fragmentTransaction1.commit();
    }
}
