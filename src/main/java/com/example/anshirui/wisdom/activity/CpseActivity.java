/*
 * Screen with a white status bar whose back icon and text view both close it.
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

/** 
 * 病虫害识别界面
 */
public class CpseActivity extends Activity {
	private ImageView back;
	private TextView tetxveiwfans;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cpse_activity);
		StatusBarUtil.initWindow(CpseActivity.this, Color.parseColor("#FFFFFF"), false);
		back = (ImageView) findViewById(R.id.back_backs_ed);
		tetxveiwfans = (TextView) findViewById(R.id.tetxveiwfans_eds);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Tapping this text view does the same as the back icon: finish returns to the screen that
		// opened this one.
		tetxveiwfans.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
