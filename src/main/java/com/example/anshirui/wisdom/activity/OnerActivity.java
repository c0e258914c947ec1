/*
 * Loads and edits the signed-in user's profile. On creation it reads user_id from the "user_info"
 * preferences and posts it to the ziliaoed endpoint on a worker thread. The raw reply is stored in
 * the shared field reust, and message 1 to the main-thread handler handlers parses it and fills
 * the form. The save button snapshots every field into the trim fields, builds a second handler,
 * then posts all of them to the ziliao endpoint through reust again, and message 110 refreshes the
 * form. A date picker writes a yyyy-MM-dd birthday into text_phones_eds2, which the save sends as
 * "birthday".
 */
package com.example.anshirui.wisdom.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.anshirui.wisdom.Molde.TakeNAMode;
import com.example.anshirui.wisdom.Molde.TakeNAModers;
import com.example.anshirui.wisdom.R;
import com.example.anshirui.wisdom.utils.EndApp;
import com.example.anshirui.wisdom.utils.NetworkConnectionsUtils;
import com.example.anshirui.wisdom.utils.OkHttpClientManager;
import com.example.anshirui.wisdom.utils.StatusBarUtil;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class OnerActivity extends Activity {

    private ImageView ic_backs;
    private EditText editText_phones3;
    private EditText editText_phones4;
    private EditText editText_phones5;
    /**
     * Latest raw reply from either endpoint. Each worker thread assigns it before sending its
     * message, so the handler that receives the message reads the body that thread just stored.
     */
    private String reust;
    /**
     * Read from preferences in onCreate and sent with both the load and the save request.
     */
    private String user_id;
    private String trim;
    /**
     * trim holds the birthday text and trim2 to trim8 hold phone, id, address, name, age, sex and
     * uname. They are filled on the main thread at click time, so the worker thread posts the
     * values as they were when save was pressed.
     */
    private String trim1;
    private String trim2;
    private String trim3;
    private String trim4;
    private String trim5;
    private String trim6;
    private String trim7;
    private String trim8;
    private EditText editText_phones;
    private EditText editText_phones1;
    private EditText editText_phones2;
    private EditText editText_phones_eds;
    private EditText editText_phones_eds1;
    private EditText editText_phones_eds2;
    private EditText editText_phones_eds3;
    private Button button_al_als_es_button;
    private Handler handler;
    private String uphone;
    private String id;
    private String address;
    private String age;
    private String name;
    private String sex;
    private String uname;
    /**
     * Handler for the initial load. It is assigned before the worker thread starts, so the
     * thread's obtainMessage call never sees it unset.
     */
    private Handler handlers;
    private TextView textext_view_texts_es_ep;
    private TextView shpe_textview_ep;
    private TimeCount time;
    private TextView text_phones_eds2;
    private TimePickerView pvTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oner_activity);
        StatusBarUtil.initWindow(this, Color.parseColor("#46BCFF"), false);
        EndApp.getInstance().addActivity(OnerActivity.this);
        //获取存储的UserId
        SharedPreferences sp = getSharedPreferences("user_info", Context.MODE_PRIVATE);
        // The default is the field itself, which is still null here, so a missing "user_id" key
        // leaves user_id null.
        user_id = sp.getString("user_id", user_id);
        editText_phones3 = (EditText) findViewById(R.id.editText_phones3);
        editText_phones4 = (EditText) findViewById(R.id.editText_phones4);
        editText_phones5 = (EditText) findViewById(R.id.editText_phones5);
        editText_phones_eds = (EditText) findViewById(R.id.editText_phones_eds);
        editText_phones_eds1 = (EditText) findViewById(R.id.editText_phones_eds1);
        editText_phones_eds2 = (EditText) findViewById(R.id.editText_phones_eds2);
        editText_phones_eds3 = (EditText) findViewById(R.id.editText_phones_eds3);

        text_phones_eds2 = (TextView) findViewById(R.id.text_phones_eds2);

        textext_view_texts_es_ep = (TextView) findViewById(R.id.textext_view_texts_es_ep);
        textext_view_texts_es_ep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Created on the main thread with no Looper argument, so it binds to the main looper and
        // handleMessage may touch views safely.
        handlers = new Handler(){
            private String message;
            private String status;

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        Gson gson = new Gson();
                        // The whole reply is parsed into TakeNAModers.
                        TakeNAModers takePerModelds = gson.fromJson(reust, TakeNAModers.class);
                        id = takePerModelds.id;
                        address = takePerModelds.address;
                        uphone = takePerModelds.uphone;
                        status = takePerModelds.status;
                        message = takePerModelds.message;
                        age = takePerModelds.age;
                        name = takePerModelds.name;
                        sex = takePerModelds.sex;
                        uname = takePerModelds.uname;
                        String birthday = takePerModelds.birthday;
                        // Only status "1" fills the form. Any other status shows the server
                        // message instead.
                        if (status.equals("1")) {
                            // Only the load path sets the birthday view; the save reply handler
                            // below leaves it as the user picked it.
                            text_phones_eds2.setText(birthday);
                            editText_phones3.setText(uphone);
                            editText_phones4.setText(id);
                            editText_phones5.setText(address);
                            editText_phones_eds1.setText(age);
                            editText_phones_eds.setText(name);
                            editText_phones_eds2.setText(sex);
                            editText_phones_eds3.setText(uname);
                        } else {
                            Toast.makeText(OnerActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }
        };
        // The request runs off the main thread because Android forbids network calls on it. If
        // postAsString throws, no message is sent and the form stays empty.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The server returns the stored profile for the user_id taken from
                    // preferences.
                    reust = OkHttpClientManager.postAsString(NetworkConnectionsUtils.ziliaoed, new OkHttpClientManager.Param("user_id", user_id));
                    Log.i("shamesi", "-----8888899999UUUUUUU00000" + reust);
                    //创建消息对象
                    Message message = handlers.obtainMessage();
                    //设置消息
                    message.what = 1;
                    //发送消息
                    handlers.sendMessage(message);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
        ic_backs = (ImageView) findViewById(R.id.ic_backs);
        ic_backs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        
        text_phones_eds2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectedDate is now, so the picker opens on today's date.
                Calendar selectedDate = Calendar.getInstance();
                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();
                // With the zero-based month, the selectable range starts on 1 January 1920.
                startDate.set(1920,0,1);    //month Start at 0
                // The range ends today.
                endDate.setTime(new Date());
                // A new picker is built on every tap. Its callback formats the chosen date through
                // getTime, for example 5 March 1990 becomes "1990-03-05".
                pvTime = new TimePickerBuilder(OnerActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        text_phones_eds2.setText(getTime(date));
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                        .setCancelText("取消") // 取消按钮文字
                        .setSubmitText("确定")// 确认按钮文字
                        .setContentTextSize(18)// 滚轮文字大小
                        .setTitleSize(20)// 标题文字大小
                        .setTitleText("请选择生日")// 标题文字
                        .setOutSideCancelable(false)// 点击屏幕，点在控件外部范围时，是否取消显示
                        .isCyclic(true)// 是否循环滚动
                        .setTitleColor(Color.BLACK)// 标题文字颜色
                        .setSubmitColor(Color.BLACK)// 确定按钮文字颜色
                        .setCancelColor(Color.BLACK)// 取消按钮文字颜色
                        .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                        .setRangDate(startDate,endDate)// 起始终止年月日设定
                        .setLabel("年","月","日","","","")
                        .isCenterLabel(false) // 是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .isDialog(true)// 是否显示为对话框样式
                        .build();
                pvTime.show();

            }
        });
        button_al_als_es_button = (Button) findViewById(R.id.button_al_als_es_button);
        button_al_als_es_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Snapshot of all eight fields, taken before the worker thread starts so that it
                // never reads views off the main thread.
                trim2 = editText_phones3.getText().toString().trim();
                trim3 = editText_phones4.getText().toString().trim();
                trim4 = editText_phones5.getText().toString().trim();
                trim5 = editText_phones_eds.getText().toString().trim();
                trim6 = editText_phones_eds1.getText().toString().trim();
                trim7 = editText_phones_eds2.getText().toString().trim();
                trim8 = editText_phones_eds3.getText().toString().trim();
                trim = text_phones_eds2.getText().toString().trim();


                // A fresh handler replaces the field on each click. The worker thread reads the
                // field when it sends, so its reply goes to whichever handler was assigned last.
                // Both handlers do the same work.
                handler = new Handler() {
                    private String message;
                    private String status;

                    @Override
                    public void handleMessage(Message msg) {
                        switch (msg.what) {
                            // The save reply is parsed as TakeNAMode. On status "1" the form is
                            // refilled with what the server stored, birthday excepted, and "修改成功"
                            // is shown.
                            case 110:
                                Gson gson = new Gson();
                                TakeNAMode takePerModelds = gson.fromJson(reust, TakeNAMode.class);
                                id = takePerModelds.id;
                                address = takePerModelds.address;
                                uphone = takePerModelds.uphone;
                                status = takePerModelds.status;
                                message = takePerModelds.message;
                                age = takePerModelds.age;
                                name = takePerModelds.name;
                                sex = takePerModelds.sex;
                                uname = takePerModelds.uname;
                                if (status.equals("1")) {
                                    editText_phones3.setText(uphone);
                                    editText_phones4.setText(id);
                                    editText_phones5.setText(address);
                                    editText_phones_eds1.setText(age);
                                    editText_phones_eds.setText(name);
                                    editText_phones_eds2.setText(sex);
                                    editText_phones_eds3.setText(uname);
                                    Toast.makeText(OnerActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(OnerActivity.this, message, Toast.LENGTH_SHORT).show();
                                }
                                break;
                            // Case 200 parses the reply as TakeNAModers and refills the form
                            // whatever the status is, then shows the server message only when the
                            // status is not "1".
                            case 200:
                                Gson g = new Gson();
                                TakeNAModers takeNAModers = g.fromJson(reust, TakeNAModers.class);
                                id = takeNAModers.id;
                                address = takeNAModers.address;
                                uphone = takeNAModers.uphone;
                                status = takeNAModers.status;
                                message = takeNAModers.message;
                                age = takeNAModers.age;
                                name = takeNAModers.name;
                                sex = takeNAModers.sex;
                                uname = takeNAModers.uname;
                                editText_phones3.setText(uphone);
                                editText_phones4.setText(id);
                                editText_phones5.setText(address);
                                editText_phones_eds1.setText(age);
                                editText_phones_eds.setText(name);
                                editText_phones_eds2.setText(sex);
                                editText_phones_eds3.setText(uname);
                                if (status.equals("1")) {
                                } else {
                                    Toast.makeText(OnerActivity.this, message, Toast.LENGTH_SHORT).show();
                                }
                                break;
                        }
                    }
                };
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The user_id and the eight snapshotted values are posted as form
                            // parameters; the birthday goes last, taken from trim.
                            reust = OkHttpClientManager.postAsString(NetworkConnectionsUtils.ziliao, new OkHttpClientManager.Param("user_id", user_id),
                                    new OkHttpClientManager.Param("uphone", trim2),
                                    new OkHttpClientManager.Param("id", trim3),
                                    new OkHttpClientManager.Param("address", trim4),
                                    new OkHttpClientManager.Param("name", trim5),
                                    new OkHttpClientManager.Param("age", trim6),
                                    new OkHttpClientManager.Param("sex", trim7),
                                    new OkHttpClientManager.Param("uname", trim8),
                                    new OkHttpClientManager.Param("birthday", trim));
                            Log.i("shamesi", "-----8888899999UUUUUUU00000" + reust);

                            //创建消息对象
                            Message message = handler.obtainMessage();
                            //设置消息
                            message.what = 110;
                            //发送消息
                            handler.sendMessage(message);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();


            }
        });
    }

    /**
     * This counts down on the shpe_textview_ep view.
     */
    class TimeCount extends CountDownTimer {
        /**
         * millisInFuture is the total duration and countDownInterval the tick period, both in
         * milliseconds.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完成时触发
            // When the countdown ends, the view gets its resend label back and becomes clickable
            // again.
            shpe_textview_ep.setText("重新获取验证码");
            shpe_textview_ep.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Integer division drops the remainder, so 59500 ms left shows "59s". The view stays
            // unclickable while ticking.
            shpe_textview_ep.setText(millisUntilFinished / 1000 + "s");
            shpe_textview_ep.setClickable(false);
        }
    }
    /**
     * Formats only the calendar date, as year-month-day with zero padding, using the default
     * locale and time zone. The log line records the raw epoch millis of the choice.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
