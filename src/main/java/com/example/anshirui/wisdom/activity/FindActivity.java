/*
 * Lets the user set a new password by typing it twice and sending it to the server. A tap on
 * tv_bindbtn validates the two fields. A worker thread then posts the password, with the account
 * taken from the launching intent, and stores the raw reply in reust. The worker signals the main
 * thread through handler with what 0, and handleMessage parses reust with Gson and reacts to its
 * status. The handler field is assigned at the end of initView, before any tap can start the
 * thread.
 */
package com.example.anshirui.wisdom.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.anshirui.wisdom.R;
import com.example.anshirui.wisdom.utils.EndApp;
import com.example.anshirui.wisdom.utils.NetworkConnectionsUtils;
import com.example.anshirui.wisdom.utils.OkHttpClientManager;
import com.example.anshirui.wisdom.utils.StatusBarUtil;
import com.google.gson.Gson;

public class FindActivity extends Activity {
    private ImageView iv_back;
    private EditText editText_hean_ep;
    private EditText editText_hean_eps;
    private TextView tv_bindbtn;

    private String passworld_ed;
    private String passworlds_er;
    private Handler handler;
    private String status;
    private String message;
    /**
     * Raw JSON reply. The worker thread writes it before sending the message, and only
     * handleMessage reads it.
     */
    private String reust;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_activity);
        StatusBarUtil.initWindow(FindActivity.this,Color.parseColor("#2fd17d"),false);
        EndApp.getInstance().addActivity(this);
        initView();
    }
    private void initView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        editText_hean_ep = (EditText) findViewById(R.id.editText_hean_ep);
        editText_hean_eps = (EditText) findViewById(R.id.editText_hean_eps);
        iv_back.setOnClickListener(new View.OnClickListener() {//返回
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_bindbtn = (TextView) findViewById(R.id.tv_bindbtn);
        tv_bindbtn.setOnClickListener(new View.OnClickListener() {//点击完成发送网络请求
            @Override
            public void onClick(View view) {
                passworlds_er = editText_hean_ep.getText().toString().trim();
                passworld_ed = editText_hean_eps.getText().toString().trim();
                Bundle bundle = getIntent().getExtras();
                // The account comes from the intent extra keyed "Time", so the launching screen
                // must supply the phone number under that key.
                phone = bundle.getString("Time");

                // Both fields are trimmed, so each must hold a non-space character. The inner
                // check then requires the two entries to match exactly; for example, "abc1" and
                // "abc2" get the mismatch toast and no request is sent.
                if (passworlds_er !=null && !passworlds_er.equals("")){
                    if (passworld_ed !=null && !passworld_ed.equals("")){
                        if (passworld_ed.equals(passworlds_er)){


                            // postAsString blocks until the server replies, and Android forbids
                            // network access on the main thread, so the call runs on its own
                            // thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {

                                    try {
                                        // user_id is sent as the fixed value "1", not as a stored
                                        // id.
                                        reust = OkHttpClientManager.postAsString(NetworkConnectionsUtils.wancheng,
                                                new OkHttpClientManager.Param("user_id", "1"),
                                                new OkHttpClientManager.Param("account", phone),
                                                new OkHttpClientManager.Param("password",passworld_ed));

                                        Message message = handler.obtainMessage();
                                        message.what = 0;
                                        handler.sendMessage(message);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();

                        }else {
                            Toast.makeText(FindActivity.this,"请输入相同的密码",Toast.LENGTH_SHORT).show();
                        }

                    }else {
                        Toast.makeText(FindActivity.this,"您输入的密码不能为空",Toast.LENGTH_SHORT).show();
                    }

                }else {
                    Toast.makeText(FindActivity.this,"您输入的密码不能为空",Toast.LENGTH_SHORT).show();
                }

            }
        });
        //handler解析网络请求数据
         handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                // Runs on the main thread, which allows the toasts and startActivity below; 0 is
                // the only code the worker sends.
                if (msg.what == 0){

                    Gson gson = new Gson();
                    TakeWanMode takeWanMode = gson.fromJson(reust,TakeWanMode.class);
                    status = takeWanMode.status;
                    message =  takeWanMode.message;
                    Log.i("message","--------888888-------"+message);

                    // Status "0" keeps the user on this screen and shows the server's message.
                    // Status "1" opens the login screen, and because finish() is not called, this
                    // activity stays in the back stack.
                    if (status.equals("0")){
                        Toast.makeText(FindActivity.this,message,Toast.LENGTH_SHORT).show();
                        Log.i("message","--------888888-------"+message);
                    }else if (status.equals("1")){
                        Intent intent = new Intent(FindActivity.this,Loginactivity.class);
                        startActivity(intent);
                        Toast.makeText(FindActivity.this,message,Toast.LENGTH_SHORT).show();

                    }
                }
            }
        };

    }
}
