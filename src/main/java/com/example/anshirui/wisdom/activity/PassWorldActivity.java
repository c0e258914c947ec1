/*
 * Resets a password for a phone number in two server round trips. Tapping shpe_textview_ep posts
 * the number to request an SMS code; tapping button_textview_ed posts the number, the new password
 * and the typed code. Each request runs on its own thread, stores the reply text in a field (reust
 * or reusts) and sends the handlers Handler a message, what 0 or 2000. The Handler parses that
 * reply with Gson on the main thread. An accepted code request starts a 60-second TimeCount, which
 * keeps the code button from being tapped again until the count ends.
 */
package com.example.anshirui.wisdom.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.anshirui.wisdom.Molde.TakeYanMod;
import com.example.anshirui.wisdom.R;
import com.example.anshirui.wisdom.utils.EndApp;
import com.example.anshirui.wisdom.utils.IsRegularUtils;
import com.example.anshirui.wisdom.utils.NetworkConnectionsUtils;
import com.example.anshirui.wisdom.utils.OkHttpClientManager;
import com.example.anshirui.wisdom.utils.StatusBarUtil;
import com.google.gson.Gson;

public class PassWorldActivity extends Activity {
    private boolean isHideFirst = true;
    private ImageView imageview_pers;
    private TextView textvie_pers_view;
    private TextView button_ear;
    private TextView button_textview_ed;
    private TextView editText_hahe_phone_ed;
    private EditText editText_hahe_phone;
    private TextView shpe_textview_ep;
    private EditText et_pwd;
    private TextView et_pwds;
    private TextView editTextgh_sh;
    private ImageView view_loading_hu_he_sp;
    /**
     * Reply to the code request, written by its worker and read in case 0.
     */
    private String reust;
    /**
     * Reply to the reset request, written by its worker and read in case 2000.
     */
    private String reusts;
    private TextView shpe_textview;
    private Handler handler,handlers;
    /**
     * Shared by both click listeners and their workers. Each click reads it again from
     * editText_hahe_phone_ed before starting a thread.
     */
    private String phone;
    private String messages,statuss;
    private TimeCount time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.passworld_activity);
        StatusBarUtil.initWindow(this, Color.parseColor("#FFFFFF"), false);
        EndApp.getInstance().addActivity(this);
        initView();
    }

    /**
     * Views are bound and listeners set before handlers is assigned. That order is enough because
     * no click can run until initView returns on the main thread, so the workers always find
     * handlers set.
     */
    private void initView() {
        /*           规定的按钮      **/
        button_ear = (TextView) findViewById(R.id.button_ear);
        button_textview_ed = (TextView) findViewById(R.id.button_textview_ed);
        //        规定手机号文本框
        editText_hahe_phone_ed = (TextView) findViewById(R.id.editText_hahe_phone_ed);
        editText_hahe_phone = (EditText) findViewById(R.id.editText_hahe_phone);
        et_pwd = (EditText) findViewById(R.id.et_pwd);
        editTextgh_sh = (EditText) findViewById(R.id.editTextgh_sh);
//        图片左上角的叉号
        imageview_pers = (ImageView) findViewById(R.id.imageview_pers);
        textvie_pers_view = (TextView) findViewById(R.id.textvie_pers_view);
        //        获取验证码
        shpe_textview_ep = (TextView) findViewById(R.id.shpe_textview_ep);
        et_pwds =(TextView) findViewById(R.id.et_pwds);

        imageview_pers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        textvie_pers_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        button_textview_ed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phone = editText_hahe_phone_ed.getText().toString().trim();
                // The password is sent as typed, with only the ends trimmed. It gets no length or
                // confirmation check here. The code from the SMS lets the server tell that the
                // caller owns the number.
                final String passworld=et_pwds.getText().toString().trim();
                final String code=editTextgh_sh.getText().toString().trim();
                // trim never returns null, so a blank field is caught by the empty check. Both
                // this check and the format check must pass before any thread starts.
                if(phone==null || phone.equals("")){
                    Toast.makeText(PassWorldActivity.this,"请输入手机号码",Toast.LENGTH_SHORT).show();
                }else {
                    // IsRegularUtils.isMobileNO decides whether the number is valid; a rejected
                    // number gets a toast and nothing is sent.
                    if(!IsRegularUtils.isMobileNO(phone)){
                        Toast.makeText(PassWorldActivity.this,"您输入的手机号有误！",Toast.LENGTH_SHORT).show();
                    }else {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    reusts= OkHttpClientManager.postAsString(NetworkConnectionsUtils.zhongzhis,
                                            new OkHttpClientManager.Param("account",phone),
                                            new OkHttpClientManager.Param("password",passworld),
                                            new OkHttpClientManager.Param("code",code));
                                    Log.i("message","--------888888-------"+reusts);
                                    // The message carries only its what code, and the handler
                                    // reads reusts, so reusts is assigned before sendMessage.
                                    Message message=handlers.obtainMessage();
                                    message.what=2000;
                                    handlers.sendMessage(message);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }).start();

                    }
                }

            }
        });

        shpe_textview_ep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phone = editText_hahe_phone_ed.getText().toString().trim();
                if(phone==null || phone.equals("")){
                    Toast.makeText(PassWorldActivity.this,"请输入手机号码",Toast.LENGTH_SHORT).show();
                }else {
                    if(!IsRegularUtils.isMobileNO(phone)){
                        Toast.makeText(PassWorldActivity.this,"您输入的手机号有误！",Toast.LENGTH_SHORT).show();
                    }else {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // user_id is the constant "1" for this request.
                                    reust= OkHttpClientManager.postAsString(NetworkConnectionsUtils.yanzhenmas,
                                            new OkHttpClientManager.Param("user_id","1"),
                                            new OkHttpClientManager.Param("account",phone));
                                    Log.i("reust","+++++++++++++reust+++++++++++++++++"+reust);
                                    Message message=handlers.obtainMessage();
                                    message.what=0;
                                    handlers.sendMessage(message);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }).start();

                    }
                }

            }
        });

        handlers=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                // what 0 is the code-request reply and 2000 is the reset reply.
                switch (msg.what){
                    case 0:
                        Gson gson = new Gson();
                        // The reply must be non-null and carry a status, because fromJson's result
                        // and status are used without a check.
                        TakeModezhu fromJson = gson.fromJson(reust, TakeModezhu.class);
                        statuss=fromJson.status;
                        messages=fromJson.message;
                        Log.i("message","--------888888-------"+messages);
                        // Status "0" only shows the server message, while "1" also turns the label
                        // white and starts the countdown; other values do nothing.
                        if(statuss.equals("0")){
                            Toast.makeText(PassWorldActivity.this,messages,Toast.LENGTH_SHORT).show();
                            Log.i("message","--------888888-------"+messages);
                        }else if(statuss.equals("1")){
                            phone = editText_hahe_phone_ed.getText().toString().trim();
                            Log.i("hehe","------------------------------"+phone);
                            shpe_textview_ep.setTextColor(Color.parseColor("#FFFFFF"));
                            // 60000 ms in 1000 ms steps gives about sixty ticks, each relabelling
                            // the button with the whole seconds left.
                            time = new TimeCount(60000, 1000);
                            time.start();//开始计时
                            Toast.makeText(PassWorldActivity.this,messages,Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 2000:
                        Gson gsons = new Gson();
                        TakeYanMod fromJsons = gsons.fromJson(reusts, TakeYanMod.class);
                        String states=fromJsons.status;
                        // This local hides the field messages, so the field keeps the last
                        // code-request text.
                        String messages=fromJsons.message;
                        // All three known statuses show the server message the same way; any other
                        // status shows nothing.
                        if(states.equals("1")){
                            Toast.makeText(PassWorldActivity.this,messages,Toast.LENGTH_SHORT).show();
                        }else if(states.equals("0")){
                            Toast.makeText(PassWorldActivity.this,messages,Toast.LENGTH_SHORT).show();
                        }else if(states.equals("2")){
                            Toast.makeText(PassWorldActivity.this,messages,Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }
        };
    }



    /*****************************************************注册验证码比对时间**************************************************/
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }
        @Override
        public void onFinish() {//计时完毕时触发
            // When the count ends, the label returns and taps work again, so a new code can be
            // requested.
            shpe_textview_ep.setText("获取验证码");
            shpe_textview_ep.setClickable(true);
        }
        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Integer division drops the fraction, so 42600 ms left shows "42s". Clickable is set
            // false on every tick, so taps are ignored while counting.
            shpe_textview_ep.setText(millisUntilFinished / 1000 + "s");
            shpe_textview_ep.setClickable(false);
        }
    }
    /*****************************************************注册验证码比对时间**************************************************/

}
