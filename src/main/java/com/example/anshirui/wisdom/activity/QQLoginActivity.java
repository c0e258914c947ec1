package com.example.anshirui.wisdom.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.example.anshirui.wisdom.R;
import com.example.anshirui.wisdom.utils.EndApp;

/**
 * Login screen with no logic of its own beyond closing by its back arrow and title; registering with EndApp lets that utility close it along
 * with the other tracked activities.
 */
public class QQLoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qq_login);
        EndApp.getInstance().addActivity(this);
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        findViewById(R.id.back_esps).setOnClickListener(back);
        findViewById(R.id.tetxveiwfans).setOnClickListener(back);
    }
}
