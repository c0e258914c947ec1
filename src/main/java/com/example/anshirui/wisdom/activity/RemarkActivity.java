/*
 * Lets the user set a remark name for another user. On each tap of the button it sends the
 * signed-in user's id, the target id from the launching Intent and the typed name to the server on
 * a background thread. The raw reply goes into result, and a Handler made for that tap parses it
 * with Gson on the main thread and shows the server's message. The user id comes from the
 * "user_info" preferences that the sign-up screen writes.
 */
package com.example.anshirui.wisdom.activity;

import android.app.Activity;
import android.content.Context;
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
import android.widget.Toast;

import com.example.anshirui.wisdom.Molde.TakeZXMberdSModelds;
import com.example.anshirui.wisdom.R;
import com.example.anshirui.wisdom.utils.EndApp;
import com.example.anshirui.wisdom.utils.NetworkConnectionsUtils;
import com.example.anshirui.wisdom.utils.OkHttpClientManager;
import com.example.anshirui.wisdom.utils.StatusBarUtil;
import com.google.gson.Gson;

/**
 * 编辑 备注名称 页面
 */

public class RemarkActivity extends Activity {
     private ImageView iv_back_ed;
    private EditText name_bei;
    private Button button_textview_view_eds_hh;
    /**
     * Raw reply, written by the worker thread before it posts what 1100.
     */
    private String result;
    private Handler handler;
    private String user_id;
    /**
     * The click listener declares a local variable with the same name, so the value sent is that
     * local variable read from the Intent.
     */
    private String ur_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bremark_activity);
//状态栏颜色
        StatusBarUtil.initWindow(this, Color.parseColor("#ffffff"), false);
        EndApp.getInstance().addActivity(this);
        //获取USER——ID
        SharedPreferences sp = getSharedPreferences("user_info", Context.MODE_PRIVATE);
        // If the key is missing, the default is the field itself, which is still null here, so
        // user_id stays null.
        user_id = sp.getString("user_id", user_id);

        iv_back_ed=(ImageView)findViewById(R.id.iv_back_ed);
        name_bei=(EditText)findViewById(R.id.name_bei);
        button_textview_view_eds_hh=(Button)findViewById(R.id.button_textview_view_eds_hh);
        //返回上一级
        iv_back_ed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
       //备注名称
        button_textview_view_eds_hh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取edittext中内容
                final String nanme = name_bei.getText().toString().trim();
               // Read on every tap from the "ur_id" extra; it is null if the launching Intent did
               // not set it.
               final String ur_id = getIntent().getStringExtra("ur_id");
                // A new Handler is built on the main thread at each tap and stored in the field
                // before the thread starts, so the thread posts to the Handler made for that tap.
                handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        if (msg.what == 1100) {
                            Gson gson = new Gson();
                            TakeZXMberdSModelds takeZlmbread = gson.fromJson(result, TakeZXMberdSModelds.class);
                            String message = takeZlmbread.message;
                            String status = takeZlmbread.status;
                            // Statuses "0" and "1" both show the server's message; any other value
                            // shows nothing.
                            if(status.equals("0")){
                                Toast.makeText(RemarkActivity.this,message,Toast.LENGTH_SHORT).show();
                            }else if (status.equals("1")){
                                Toast.makeText(RemarkActivity.this,message,Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                };
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Blocks until the reply arrives. If the call throws, only the stack
                            // trace is printed and no message is posted, so nothing is shown.
                            result = OkHttpClientManager.postAsString(NetworkConnectionsUtils.beizhu,
                                    new OkHttpClientManager.Param("user_id", user_id),
                                    new OkHttpClientManager.Param("r_id", ur_id),
                                    new OkHttpClientManager.Param("rname", nanme)
                            );
                            Message msg = handler.obtainMessage();
                            msg.what = 1100;
                            handler.sendMessage(msg);
                            Log.i("result", "IncomeBean.............................hehe" + result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();

            }
        });
    }
}
