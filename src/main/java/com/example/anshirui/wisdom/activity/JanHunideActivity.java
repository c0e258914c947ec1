/*
 * Loads one linked record for the signed-in user and fills an editable remark and an account label
 * from it. It also offers three actions: saving the remark, unlinking the record, and a row that
 * opens YuJActivity. onCreate reads user_id from the user_info preferences and ur_id from the
 * intent, binds views and listeners in initData, and then lets initView install a main-thread
 * handler and start the load thread. Every request runs on its own thread, stores the body in the
 * shared result field and, except for the row click, sends a message with what 1200; whichever
 * handler the handler field holds at that moment parses result. The save and unlink clicks each
 * swap in their own handler first, and every later request sends the rid taken from the load
 * reply.
 */
package com.example.anshirui.wisdom.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.anshirui.wisdom.Molde.ChaMorlds;
import com.example.anshirui.wisdom.Molde.ItemXiangModelds;
import com.example.anshirui.wisdom.Molde.TakeXGMode;
import com.example.anshirui.wisdom.R;
import com.example.anshirui.wisdom.utils.NetworkConnectionsUtils;
import com.example.anshirui.wisdom.utils.OkHttpClientManager;
import com.example.anshirui.wisdom.utils.StatusBarUtil;
import com.google.gson.Gson;

/**
 * Screen that loads one linked record identified by the "ur_id" extra, shows its remark and
 * account, and lets the remark be saved (beizhu) or the record unlinked (jiebang); loading posts
 * to NetworkConnectionsUtils.qinqing.
 */
public class JanHunideActivity extends Activity {
    private ImageView iv_back_eds;
    private Button queding_baocun;
    private TextView dianhua_phone;
    private EditText nicheng_name;
    private TextView jiechu_bangding;
    /**
     * The save and unlink clicks replace this handler. A worker thread reads the field only after
     * its request returns, so the most recently installed handler is the one that parses the
     * reply.
     */
    private Handler handler;
    /**
     * Written by worker threads and read on the main thread by whichever handler runs, so it holds
     * the body stored by the request that finished last.
     */
    private String result;
    /**
     * Sent as the rid parameter of the load request and passed on unchanged to YuJActivity.
     */
    private String ur_id;
    private String user_id;
    /**
     * Stays null until a load reply carrying a data object arrives; the save, unlink and row
     * requests all send it.
     */
    private String rid;
    private LinearLayout lin_er_lou;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.initWindow(this, Color.parseColor("#ffffff"), false);
        setContentView(R.layout.custom_marker_janhu_activity_nide);
        SharedPreferences sharedPreferences = getSharedPreferences("user_info", Context.MODE_PRIVATE);
        // The fallback is the field itself, still null at this point, so a missing key leaves
        // user_id null.
        user_id = sharedPreferences.getString("user_id", user_id);
        ur_id = getIntent().getStringExtra("ur_id");
        // initData runs first so that the views are bound before initView starts the load whose
        // reply writes into them.
        initData();
        initView();
    }

    private void initView() {
        // Created on the main thread during onCreate, so handleMessage runs on the main looper and
        // may update views, while the worker thread only posts to it.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1200) {
                    Gson gson = new Gson();
                    // The body comes from the shared result field, not from the message, so it is
                    // whatever the last finished request stored.
                    ItemXiangModelds itemXiangModelds = gson.fromJson(result, ItemXiangModelds.class);
                    String status = itemXiangModelds.status;
                    String message = itemXiangModelds.message;
                    ChaMorlds data = itemXiangModelds.data;
                    // rid is read before status is checked; a response without a data object
                    // (status "0") keeps the rid there was.
                    if (data != null) rid = data.rid;
                    // A status other than 0 or 1 shows nothing, and the status 1 branch reads
                    // remark and account from data.
                    if (status.equals("0")) {
                        Toast.makeText(JanHunideActivity.this, message, Toast.LENGTH_SHORT).show();
                    } else if (status.equals("1")) {
                        nicheng_name.setText(data.remark);
                        dianhua_phone.setText(data.account);
                    }
                }
            }
        };
        // The load sends user_id with ur_id as rid. If postAsString throws, the exception is only
        // printed and no message is sent, so the fields stay empty.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    result = OkHttpClientManager.postAsString(NetworkConnectionsUtils.qinqing,
                            new OkHttpClientManager.Param("user_id", user_id),
                            new OkHttpClientManager.Param("rid", ur_id));
                    Log.i("result", "IncomeBean.............................hehe" + result);
                    Message msg = handler.obtainMessage();
                    msg.what = 1200;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    private void initData() {
        iv_back_eds = ((ImageView) findViewById(R.id.iv_back_eds));
        queding_baocun = (Button) findViewById(R.id.queding_baocun);
        jiechu_bangding = ((TextView) findViewById(R.id.jiechu_bangding));
        nicheng_name = ((EditText) findViewById(R.id.nicheng_name));
        dianhua_phone = (TextView) findViewById(R.id.dianhua_phone);
        iv_back_eds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        lin_er_lou = ((LinearLayout) findViewById(R.id.lin_er_lou));
        // Posts user_id and rid to the load path but sends no message, so its reply only
        // overwrites result. YuJActivity starts at once without waiting for the reply.
        lin_er_lou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            result = OkHttpClientManager.postAsString(NetworkConnectionsUtils.qinqing,
                                    new OkHttpClientManager.Param("user_id", user_id),
                                    new OkHttpClientManager.Param("rid", rid));
                            Log.i("result", "IncomeBean.............................hehe" + result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                Intent intent = new Intent(JanHunideActivity.this, YuJActivity.class);
                intent.putExtra("ur_id", ur_id);
                startActivity(intent);
            }
        });
        queding_baocun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read on the main thread at click time and captured as final, so the worker sends
                // the text that was typed when the button was pressed.
                final String name = nicheng_name.getText().toString();
                // Replaces the handler for the whole activity.
                handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        if (msg.what == 1200) {
                            Gson gson = new Gson();
                            TakeXGMode xiuGaiModelds = gson.fromJson(result, TakeXGMode.class);
                            String stas = xiuGaiModelds.status;
                            String message = xiuGaiModelds.message;
                            // Statuses 0, 1 and 2 each toast the server message; any other status
                            // shows nothing.
                            if (stas.equals("0")) {
                                Toast.makeText(JanHunideActivity.this, message, Toast.LENGTH_SHORT).show();
                            } else if (stas.equals("1")) {
                                Toast.makeText(JanHunideActivity.this, message, Toast.LENGTH_SHORT).show();
                            } else if (stas.equals("2")) {
                                Toast.makeText(JanHunideActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                };
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // This request uses the key r_id where the others use rid, and rname
                            // carries the new remark.
                            result = OkHttpClientManager.postAsString(NetworkConnectionsUtils.beizhu,
                                    new OkHttpClientManager.Param("user_id", user_id),
                                    new OkHttpClientManager.Param("r_id", rid),
                                    new OkHttpClientManager.Param("rname", name));
                            Log.i("result", "IncomeBean.............................hehe" + result);
                            Message msg = handler.obtainMessage();
                            msg.what = 1200;
                            handler.sendMessage(msg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });
        jiechu_bangding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the save click, this replaces the activity-wide handler before its thread
                // starts, so the reply is parsed as a TakeXGMode.
                handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        if (msg.what == 1200) {
                            Gson gson = new Gson();
                            TakeXGMode xiuGaiModelds = gson.fromJson(result, TakeXGMode.class);
                            String stas = xiuGaiModelds.status;
                            String message = xiuGaiModelds.message;
                            // Only statuses 0 and 1 show the server message.
                            if (stas.equals("0")) {
                                Toast.makeText(JanHunideActivity.this, message, Toast.LENGTH_SHORT).show();
                            } else if (stas.equals("1")) {
                                Toast.makeText(JanHunideActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                };
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Sends the same user_id and rid as the load request, to the unbind path.
                            result = OkHttpClientManager.postAsString(NetworkConnectionsUtils.jiebang,
                                    new OkHttpClientManager.Param("user_id", user_id),
                                    new OkHttpClientManager.Param("rid", rid));
                            Log.i("result", "IncomeBean.............................hehe" + result);
                            Message msg = handler.obtainMessage();
                            msg.what = 1200;
                            handler.sendMessage(msg);
                        } catch (Exception e) {
                            // A failed request is only printed; because no message is sent, the
                            // user sees no response.
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });
    }
}
