package com.example.anshirui.wisdom.activity;

import android.app.Activity;
import android.os.Bundle;

import com.example.anshirui.wisdom.R;
import com.example.anshirui.wisdom.utils.EndApp;

/**
 * Login screen with no logic of its own; registering with EndApp lets that utility close it along
 * with the other tracked activities.
 */
public class QQLoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qq_login);
        EndApp.getInstance().addActivity(this);
    }
}
