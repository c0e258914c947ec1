/*
 * Frame screen whose title and content fragment come from title() and fragment(), which
 * YuJActivity overrides. onCreate sets up the status bar, the back button and the fragment.
 */
package com.example.anshirui.wisdom.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.example.anshirui.wisdom.R;
import com.example.anshirui.wisdom.fragment.SheepMonthFragment;
import com.example.anshirui.wisdom.utils.EndApp;
import com.example.anshirui.wisdom.utils.StatusBarUtil;

/**
 * 睡眠报告: hosts SheepMonthFragment, which reads "ur_id" from this Intent. YuJActivity hosts
 * QinYuFragment the same way.
 */
public class SheepkNise extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_activity);
        StatusBarUtil.initWindow(this, Color.parseColor("#FFFFFF"), false);
        EndApp.getInstance().addActivity(this);
        ((TextView) findViewById(R.id.title_a)).setText(title());
        findViewById(R.id.back_a).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A new fragment is created on each onCreate and given the incoming ur_id as its argument;
        // a missing extra is stored as null.
        Fragment fragment = fragment();
        Bundle bundle = new Bundle();
        bundle.putString("ur_id", getIntent().getStringExtra("ur_id"));
        fragment.setArguments(bundle);
        // replace removes whatever sits in frame_a first, so a recreated activity still holds one
        // fragment there.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_a, fragment).commit();
    }

    protected String title() {
        return "睡眠报告";
    }

    protected Fragment fragment() {
        return new SheepMonthFragment();
    }
}
