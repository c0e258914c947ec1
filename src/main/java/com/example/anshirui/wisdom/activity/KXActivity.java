/*
 * Shows the static kx_activity layout under a white status bar; both the back image and the text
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

public class KXActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kx_activity);
        //设置状态栏的
        StatusBarUtil.initWindow(KXActivity.this, Color.parseColor("#FFFFFF"),false);
        ImageView back_espss = (ImageView) findViewById(R.id.back_espss);
        TextView tetxveiwfanss = (TextView) findViewById(R.id.tetxveiwfanss);
        back_espss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The text view acts as a second close control, doing exactly what the back image does.
        tetxveiwfanss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
