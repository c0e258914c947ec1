/*
 * Edits the user's name. Tapping chenggong sends the trimmed text with the user_id from the
 * user_info preferences to the xiugai endpoint on a worker thread. The reply goes into the reust
 * field and message 0 is passed to a handler made by the same tap, which parses it as TakeXGMode
 * on the main thread. Status "1" toasts the server's message and closes the screen; any other
 * status toasts and stays. The back arrow and textext_view_texts_es both close the screen without
 * sending anything.
 */
package com.example.anshirui.wisdom.activity;

import android.app.Activity;
import android.content.SharedPreferences;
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

import com.example.anshirui.wisdom.Molde.TakeXGMode;
import com.example.anshirui.wisdom.R;
import com.example.anshirui.wisdom.utils.EndApp;
import com.example.anshirui.wisdom.utils.NetworkConnectionsUtils;
import com.example.anshirui.wisdom.utils.OkHttpClientManager;
import com.example.anshirui.wisdom.utils.StatusBarUtil;
import com.google.gson.Gson;

public class NameActivity extends Activity {
    private ImageView iv_back;
    private EditText edittext_textview;
    private TextView chenggong;
    private String user_id;
    private Handler handler;
    /**
     * reust holds the raw reply and name the text sent; the worker thread writes them and the
     * handler reads them.
     */
    private String reust,name,status,message;
    private TextView textext_view_texts_es;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.name_activity);
        //状态栏
        StatusBarUtil.initWindow(this, Color.parseColor("#FFFFFF"), false);
       //回退栈
        EndApp.getInstance().addActivity(this);
         /*获取用户id*/
        SharedPreferences sharedPreferences = getSharedPreferences("user_info", MODE_PRIVATE);
        // The field is still null here, so a missing user_id key leaves user_id null.
        user_id = sharedPreferences.getString("user_id", user_id);
        iv_back= (ImageView) findViewById(R.id.iv_back);
        chenggong= (TextView) findViewById(R.id.chenggong);
        edittext_textview= (EditText) findViewById(R.id.edittext_textview);
        textext_view_texts_es= (TextView) findViewById(R.id.textext_view_texts_es);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*销毁*/
                finish();
            }
        });
        // A second way out, same as the back arrow.
        textext_view_texts_es.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        chenggong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed before sending, e.g. "  abc " is sent as "abc".
                name= edittext_textview.getText().toString().trim();
                // A new handler is made on the main thread at each tap, so handleMessage can
                // change views and show toasts.
                handler = new Handler(){
                    @Override
                    public void handleMessage(Message message) {
                        switch (message.what){
                            case 0:
                                 /*解析json*/
                                TakeXGMode xgMode = new Gson().fromJson(reust, TakeXGMode.class);
                                // An empty body or a reply without status is dropped.
                                if (xgMode == null || xgMode.status == null) break;
                                status = xgMode.status;
                                NameActivity.this.message = xgMode.message;
                                // Puts the trimmed name back in the box, so spaces typed around it
                                // disappear.
                                edittext_textview.setText(name);
                                // Only "1" closes the screen; any other status keeps it open and
                                // shows the server's message.
                                if (status.equals("1")) {
                                    Toast.makeText(NameActivity.this, NameActivity.this.message, Toast.LENGTH_SHORT).show();
                                    finish();
                                } else {
                                    Toast.makeText(NameActivity.this, NameActivity.this.message, Toast.LENGTH_SHORT).show();
                                }
                                break;
                        }
                    }
                };
                new Thread( new Runnable() {
                    @Override
                    public void run() {

                        try {
                            // postAsString returns the reply body, so it runs on this thread; on
                            // an exception the trace is printed and no message is sent, so nothing
                            // is shown.
                            reust= OkHttpClientManager.postAsString(NetworkConnectionsUtils.xiugai, new OkHttpClientManager.Param("user_id", user_id),new OkHttpClientManager.Param("name", name));
                            Log.i("shamesi", "-----8888899999UUUUUUU00000" + reust);
                            Message message = handler.obtainMessage();
                           message.what = 0;
                            handler.sendMessage(message);
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });
    }

}
