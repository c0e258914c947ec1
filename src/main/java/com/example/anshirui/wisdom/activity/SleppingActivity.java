/*
 * Reads a device number from eqp_a and, when it is not blank, posts it with the stored user_id to
 * shuizhen on a background thread. The handler toasts the server message and closes the screen
 * only on status "1".
 */
package com.example.anshirui.wisdom.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.example.anshirui.wisdom.Molde.TakeSleepMode;
import com.example.anshirui.wisdom.R;
import com.example.anshirui.wisdom.utils.EndApp;
import com.example.anshirui.wisdom.utils.NetworkConnectionsUtils;
import com.example.anshirui.wisdom.utils.OkHttpClientManager;
import com.example.anshirui.wisdom.utils.StatusBarUtil;
import com.google.gson.Gson;

/**
 * Binds the bed sensor / wristband by its number (shuizhen).
 */
public class SleppingActivity extends Activity {
    private EditText eqp_a;
    /**
     * eqp_id is taken at click time and read later by the worker thread; result carries the reply
     * back to handler.
     */
    private String user_id, eqp_id, result;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            TakeSleepMode mode = new Gson().fromJson(result, TakeSleepMode.class);
            Toast.makeText(SleppingActivity.this, mode.message, Toast.LENGTH_SHORT).show();
            // Other statuses keep the screen open with the number still entered, ready for another
            // try.
            if ("1".equals(mode.status)) {
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slepping_activity);
        StatusBarUtil.initWindow(this, Color.parseColor("#FFFFFF"), false);
        EndApp.getInstance().addActivity(this);
        // user_id is null when the preference is absent, since the fallback is the unset field.
        user_id = getSharedPreferences("user_info", MODE_PRIVATE).getString("user_id", user_id);
        eqp_a = (EditText) findViewById(R.id.eqp_a);
        findViewById(R.id.back_a).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.bind_a).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eqp_id = eqp_a.getText().toString().trim();
                // The text is trimmed first, so an entry of only spaces also gets the prompt and
                // sends no request.
                if (eqp_id.length() == 0) {
                    Toast.makeText(SleppingActivity.this, "请输入设备编号", Toast.LENGTH_SHORT).show();
                    return;
                }
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            result = OkHttpClientManager.postAsString(NetworkConnectionsUtils.shuizhen, new OkHttpClientManager.Param("user_id", user_id), new OkHttpClientManager.Param("eqp_id", eqp_id));
                            handler.sendEmptyMessage(0);
                        } catch (Exception e) {
                            // On failure nothing reaches handler, so the user sees no message.
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });
    }
}
