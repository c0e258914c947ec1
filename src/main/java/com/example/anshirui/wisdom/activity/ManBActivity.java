/*
 * Fetches one status record for the stored user and shows it. onCreate reads user_id from the
 * "user_info" preferences, which the login screen fills with the phone number. It posts that with
 * eid "1" to NetworkConnectionsUtils.manyu on a worker thread. The reply text goes into the shared
 * result field, and message 1100 then tells handlers1 to parse it on the main thread. The parse
 * uses Gson into TakeZXMbModelds, and handlers1 updates text_view_ers and the period text.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.anshirui.wisdom.Molde.TakeZXMbModelds;
import com.example.anshirui.wisdom.R;
import com.example.anshirui.wisdom.utils.EndApp;
import com.example.anshirui.wisdom.utils.NetworkConnectionsUtils;
import com.example.anshirui.wisdom.utils.OkHttpClientManager;
import com.example.anshirui.wisdom.utils.StatusBarUtil;
import com.google.gson.Gson;

public class ManBActivity extends Activity{
    private ImageView back_esp;
    private RelativeLayout relativeLayout,relativeLayout_ed;
    private TextView xingqi,xingqi1,xingqi2,xingqi3,xingqi4,xingqi5,xingqi6;
    private TextView textsper,textsper1,textsper2,textsper3,textsper4,textsper5,textsper6;
    private String result,message,status,results,heart;
    private TextView text_view_er,text_view_ers,text_view_erepe_ed,text_view_erl;
    private ListView manb_activity_lv;
    private Handler handlers1,handler;
    private String user_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manb_activity);
        StatusBarUtil.initWindow(this, Color.parseColor("#2fd17d"), false);
        EndApp.getInstance().addActivity(this);

        SharedPreferences shared = getSharedPreferences("user_info", Context.MODE_PRIVATE);
         // The default passed in is the field itself, which is still null here, so a missing key
         // leaves user_id null.
         user_id = shared.getString("user_id", user_id);




        back_esp=(ImageView)findViewById(R.id.back_esp);
        relativeLayout=(RelativeLayout)findViewById(R.id.relativeLayout);
        text_view_er=(TextView)findViewById(R.id.text_view_er);
        manb_activity_lv=(ListView)findViewById(R.id.manb_activity_lv);
        text_view_ers=(TextView)findViewById(R.id.text_view_ers);
        text_view_erepe_ed=(TextView)findViewById(R.id.text_view_erepe_ed);
        back_esp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Created in onCreate, so it runs on the main thread and may update views. The branches
        // are checked in order. status "0" shows the message. status "1" with heart "1" shows a
        // red "有". status "1" with heart "0" shows the period and a black "没有". Any remaining case
        // with heart "2" shows "暂无数据". status must be present, and heart too once status is not
        // "0".
        handlers1=new Handler(){
            private String period;

            @Override
            public void handleMessage(Message msg) {
                if(msg.what==1100){
                    TakeZXMbModelds DX=new Gson().fromJson(result,TakeZXMbModelds.class);
                    heart=DX.heart;
                    message=DX.message;
                    status=DX.status;
                    period=DX.period;
                    if(status.equals("0")){
                        Toast.makeText(ManBActivity.this,message,Toast.LENGTH_SHORT).show();
                    }else if(status.equals("1")&&heart.equals("1")){
                        Toast.makeText(ManBActivity.this,message,Toast.LENGTH_SHORT).show();
                        text_view_ers.setTextColor(Color.RED);
                        text_view_ers.setText("有");
                    }else if(status.equals("1")&&heart.equals("0")){
                        Toast.makeText(ManBActivity.this,message,Toast.LENGTH_SHORT).show();
                        text_view_erepe_ed.setText(period);
                        text_view_ers.setTextColor(Color.BLACK);
                        text_view_ers.setText("没有");
                    }else if(heart.equals("2")){
                        Toast.makeText(ManBActivity.this,"暂无数据",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };
        new Thread(new  Runnable(){
            @Override
            public void run() {
                try {
                    result = OkHttpClientManager.postAsString(NetworkConnectionsUtils.manyu,
                            new OkHttpClientManager.Param("user_id", user_id),
                            new OkHttpClientManager.Param("eid", "1"));
                    // obtainMessage takes a Message from the pool and targets handlers1. what 1100
                    // is the only value the handler acts on.
                    Message message=handlers1.obtainMessage();
                    message.what=1100;
                    handlers1.sendMessage(message);

                    // Logged after the message is queued, so it can print after the handler has
                    // already parsed the reply.
                    Log.i("result", "IncomeBean.............................hehe"+result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }
}
