/*
 * Plain screen that loads rg_activity under a white status bar and only lets the user leave. Its
 * back arrow and its title text both finish it.
 */
package com.example.anshirui.wisdom.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.anshirui.wisdom.R;
import com.example.anshirui.wisdom.utils.StatusBarUtil;

public class RGActivity extends Activity {
    private ProgressBar progressBar4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rg_activity);
        StatusBarUtil.initWindow(this, Color.parseColor("#FFFFFF"), false);
        ImageView back_espss = (ImageView) findViewById(R.id.back_espss);
        TextView tetxveiwfanss = (TextView) findViewById(R.id.tetxveiwfanss);
        // Both listeners call finish without setting a result, so the calling screen resumes with
        // no data from here.
        back_espss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RGActivity.this.finish();
            }
        });
        tetxveiwfanss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RGActivity.this.finish();
            }
        });
    }
}
