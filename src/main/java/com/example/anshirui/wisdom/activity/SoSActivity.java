/*
 * Shows a static screen with a white status bar, whose back icon and title text both close it.
 * There is no other behaviour.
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

//运动手环搜索
public class SoSActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sos_activity);
        StatusBarUtil.initWindow(this,Color.parseColor("#FFFFFF"),false);
       //初始化
        ImageView  back_esps=findViewById(R.id.back_esps);
        TextView  tetxveiwfans=findViewById(R.id.tetxveiwfans);
        back_esps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The title text is a second back control, behaving the same as the icon.
        tetxveiwfans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }
}
