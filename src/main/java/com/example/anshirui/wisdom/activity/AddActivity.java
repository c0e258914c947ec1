/*
 * Collects consignee, phone, province, city, district, street address and a default flag, then
 * posts them with the stored user_id to the address held in url on a background thread. The
 * handler parses the reply on the main thread and toasts the server message. Subclasses change url
 * and ua_id after this onCreate, because both are read only when save is tapped.
 */
package com.example.anshirui.wisdom.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.anshirui.wisdom.Molde.TakeYanMod;
import com.example.anshirui.wisdom.R;
import com.example.anshirui.wisdom.utils.EndApp;
import com.example.anshirui.wisdom.utils.NetworkConnectionsUtils;
import com.example.anshirui.wisdom.utils.OkHttpClientManager;
import com.example.anshirui.wisdom.utils.StatusBarUtil;
import com.google.gson.Gson;

/**
 * Creates a delivery address (tianjiadi); BianActivity edits one with the same form.
 */
public class AddActivity extends Activity {
    /**
     * Protected so BianActivity can prefill these fields after this onCreate has looked them up.
     */
    protected EditText ed_name, ed_phone, ed_pro, ed_city, ed_dist, ed_addr;
    protected CheckBox cb_def;
    /**
     * url defaults to the add endpoint and ua_id stays null here; BianActivity replaces both, and
     * the save click reads them at tap time, not at creation.
     */
    protected String url = NetworkConnectionsUtils.tianjiadi, ua_id;
    /**
     * result is written by the worker thread and read by handler only after sendEmptyMessage,
     * which moves the read onto the main thread.
     */
    private String user_id, result;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            TakeYanMod mode = new Gson().fromJson(result, TakeYanMod.class);
            Toast.makeText(AddActivity.this, mode.message, Toast.LENGTH_SHORT).show();
            // Only status "1" closes the form; any other status leaves the entries in place so
            // they can be changed and saved again.
            if ("1".equals(mode.status)) {
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_activity);
        StatusBarUtil.initWindow(this, Color.parseColor("#FFFFFF"), false);
        EndApp.getInstance().addActivity(this);
        // The fallback is the still-null field, so user_id is null when no user_id is stored.
        user_id = getSharedPreferences("user_info", MODE_PRIVATE).getString("user_id", user_id);
        ((TextView) findViewById(R.id.title_a)).setText("新增收货地址");
        ed_name = (EditText) findViewById(R.id.ed_name);
        ed_phone = (EditText) findViewById(R.id.ed_phone);
        ed_pro = (EditText) findViewById(R.id.ed_pro);
        ed_city = (EditText) findViewById(R.id.ed_city);
        ed_dist = (EditText) findViewById(R.id.ed_dist);
        ed_addr = (EditText) findViewById(R.id.ed_addr);
        cb_def = (CheckBox) findViewById(R.id.cb_def);
        findViewById(R.id.back_a).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.save_a).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request runs off the main thread, and handler is its only way back to the
                // UI.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The checkbox is sent as "1" or "0", the same encoding BianActivity
                            // reads back from its isdefault extra.
                            result = OkHttpClientManager.postAsString(url, new OkHttpClientManager.Param("user_id", user_id), new OkHttpClientManager.Param("ua_id", ua_id),
                                    new OkHttpClientManager.Param("consignee", ed_name.getText().toString().trim()),
                                    new OkHttpClientManager.Param("mobile", ed_phone.getText().toString().trim()),
                                    new OkHttpClientManager.Param("address", ed_addr.getText().toString().trim()),
                                    new OkHttpClientManager.Param("provincename", ed_pro.getText().toString().trim()),
                                    new OkHttpClientManager.Param("cityname", ed_city.getText().toString().trim()),
                                    new OkHttpClientManager.Param("districtnname", ed_dist.getText().toString().trim()),
                                    new OkHttpClientManager.Param("isdefault", cb_def.isChecked() ? "1" : "0"));
                            handler.sendEmptyMessage(0);
                        } catch (Exception e) {
                            // A failed request posts nothing to handler, so no toast appears and
                            // the form stays open.
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });
    }
}
