/*
 * Shows the static jy_activity layout under a white status bar; both the back image and the text
 * view only finish the activity.
 */
package com.example.anshirui.wisdom.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.anshirui.wisdom.R;
import com.example.anshirui.wisdom.utils.StatusBarUtil;

public class JyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jy_activity);
        //设置状态栏的
        StatusBarUtil.initWindow(JyActivity.this, Color.parseColor("#FFFFFF"),false);
        ImageView back_esps = (ImageView) findViewById(R.id.back_esps);
        TextView tetxveiwfans = (TextView) findViewById(R.id.tetxveiwfans);
        back_esps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The text view acts as a second close control, doing exactly what the back image does.
        tetxveiwfans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
