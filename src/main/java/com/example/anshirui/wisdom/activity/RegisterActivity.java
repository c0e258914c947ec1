/*
 * Runs the sign-up screen, where the user enters a phone number, a password twice and an SMS code,
 * asks for the code, and then submits the form. Each network call runs on a new background thread.
 * That thread stores the raw reply in a field and posts a message to a Handler built in initView,
 * which parses the reply with Gson on the main thread and shows the server's message. The code
 * request uses reusts and handlers, and the sign-up uses reust and handler. A successful code
 * request starts a TimeCount that locks the code button for five minutes. A successful sign-up
 * saves nothing extra but opens Loginactivity with the entered phone and password.
 */
package com.example.anshirui.wisdom.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.anshirui.wisdom.Molde.TakeModeldesd;
import com.example.anshirui.wisdom.R;
import com.example.anshirui.wisdom.utils.EndApp;
import com.example.anshirui.wisdom.utils.IsRegularUtils;
import com.example.anshirui.wisdom.utils.NetworkConnectionsUtils;
import com.example.anshirui.wisdom.utils.OkHttpClientManager;
import com.example.anshirui.wisdom.utils.StatusBarUtil;
import com.google.gson.Gson;

/**
 * 注册页面
 */

public class RegisterActivity extends Activity {

    /**
     * Opens FuWuActivity, the service terms page that the agreement checkbox refers to.
     */
    private TextView textcolors_fuwu;

    /**
     * Opens YinsiActivity.
     */
    private TextView yinsi;

    /**
     * Tapping this text closes the screen, the same as ic_back.
     */
    private TextView tetxveiwfans_eds;
    private ImageView ic_back;
    /**
     * Eye icon for the confirm-password field editText_hahes_textview_es.
     */
    private ImageView text_sp_view_pe;
    /**
     * Eye icon for the password field editText_hahes_textview.
     */
    private ImageView text_sp_view_p;

    /**
     * Receives what 200 from the sign-up thread once reust holds the server reply.
     */
    private Handler handler;
    /**
     * Phone number field, sent as "account" by both the code request and the sign-up.
     */
    private EditText editText_hahe;
    /**
     * Password field; its trimmed text is sent as "password".
     */
    private EditText editText_hahes_textview;
    /**
     * Confirm-password field; its text must equal the password field before sign-up is sent.
     */
    private EditText editText_hahes_textview_es;
    /**
     * SMS code field; its trimmed text is sent as "code".
     */
    private  EditText editText_hahes_textview_es_per;
    private Button button_al_als;
    /**
     * Agreement checkbox; the sign-up button does nothing but show a toast until it is checked.
     */
    private CheckBox text_colros;
    /**
     * Raw reply of the code request, written on the worker thread and read by handlers.
     */
    private String reusts;
    private TextView button_al_als_es_button;
    private ProgressDialog progressDialog;
    /**
     * Receives what 0x00 from the code-request thread once reusts holds the reply.
     */
    private Handler handlers;
    /**
     * Requests the SMS code; while TimeCount runs it shows the seconds left and cannot be clicked.
     */
    private TextView shpe_textview;
    private String edittext;
    private String phon;
    private String statuss;
    private String messages;
    /**
     * Trimmed SMS code read at submit time.
     */
    private String trim;
    /**
     * Countdown started after each successful code request.
     */
    private TimeCount time;
    /**
     * Raw reply of the sign-up request, read by handler.
     */
    private String reust;
    private String paworld;
    private String paworlds;
    private String status;
    private String message;
    /**
     * user_id from the sign-up reply, saved to the "user_info" preferences.
     */
    private String user_id;
    /**
     * Shared by both eye icons: true means the next tap on either icon switches its field to plain
     * text, false means it switches to hidden, and every tap flips it.
     */
    private boolean isHideFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because initView looks up every view by id in
        // it.
        setContentView(R.layout.register_activity);
        //状态栏
        StatusBarUtil.initWindow(this, Color.parseColor("#FFFFFF"), false);
        EndApp.getInstance().addActivity(this);
        initView();
        progressDialog=new ProgressDialog(this);
    }

    /**
     * Looks up all views, wires every listener and creates both Handlers. The Handlers are
     * assigned after the click listeners that use them. This works because clicks are only
     * delivered after initView has returned on the main thread.
     */
    private void initView() {
        button_al_als_es_button=(TextView)findViewById(R.id.button_al_als_es_button);
        shpe_textview=(TextView)findViewById(R.id.shpe_textview);
        textcolors_fuwu=(TextView)findViewById(R.id.textcolors_fuwu);
        yinsi=(TextView)findViewById(R.id.yinsi);
        tetxveiwfans_eds=(TextView)findViewById(R.id.tetxveiwfans_eds);
        editText_hahes_textview_es_per=(EditText)findViewById(R.id.editText_hahes_textview_es_per);
        text_sp_view_p=(ImageView)findViewById(R.id.text_sp_view_p);
        text_sp_view_pe=(ImageView)findViewById(R.id.text_sp_view_pe);
        ic_back=(ImageView)findViewById(R.id.ic_back);
        editText_hahe=(EditText)findViewById(R.id.editText_hahe);
        editText_hahes_textview=(EditText)findViewById(R.id.editText_hahes_textview);
        editText_hahes_textview_es=(EditText)findViewById(R.id.editText_hahes_textview_es);
        text_colros=(CheckBox)findViewById(R.id.text_colros);
        tetxveiwfans_eds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        textcolors_fuwu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(RegisterActivity.this,FuWuActivity.class);
                startActivity(intent);
            }
        });
        yinsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(RegisterActivity.this,YinsiActivity.class);
                startActivity(intent);
            }
        });
        text_colros.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    text_colros.setChecked(true);
                }else {
                    text_colros.setChecked(false);
                }

            }
        });
        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // With an empty password field this only asks for a password, and the icon, the field and
        // isHideFirst stay unchanged.
        text_sp_view_p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String string  = editText_hahes_textview.getText().toString();//editText即为输入框
                if(string  != null && !string .equals("")){
                    if(isHideFirst){
                        // The biyan image goes with plain text and the zhengyan image with hidden
                        // text.
                        Bitmap bitmap= BitmapFactory.decodeResource(getResources(),
                                R.mipmap.biyan);
                        text_sp_view_p.setImageBitmap(bitmap);
                        HideReturnsTransformationMethod method1 = HideReturnsTransformationMethod.getInstance();
                        editText_hahes_textview.setTransformationMethod(method1);//设置输入框中的内容为明文
                        isHideFirst = false;
                    }else{
                        Bitmap bitmap= BitmapFactory.decodeResource(getResources(),
                                R.mipmap.zhengyan);
                        text_sp_view_p.setImageBitmap(bitmap);
                        PasswordTransformationMethod method2 = PasswordTransformationMethod.getInstance();
                        editText_hahes_textview.setTransformationMethod(method2);//设置输入框里面内容为密文
                        isHideFirst = true;
                    }
                    // Changing the transformation can move the cursor, so it is put back after the
                    // last character, for example at index 6 for a six-character password.
                    int i = editText_hahes_textview.getText().toString().length();
                    editText_hahes_textview.setSelection(i);
                }else {
                    Toast.makeText(RegisterActivity.this,"请输入密码",Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Same toggle as above, for the confirm field, driven by the same isHideFirst flag.
        text_sp_view_pe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String string  = editText_hahes_textview_es.getText().toString();//editText即为输入框
                if(string  != null && !string .equals("")){
                    if(isHideFirst){
                        Bitmap bitmap= BitmapFactory.decodeResource(getResources(),
                                R.mipmap.biyan);
                        text_sp_view_pe.setImageBitmap(bitmap);
                        HideReturnsTransformationMethod method3 = HideReturnsTransformationMethod.getInstance();
                        editText_hahes_textview_es.setTransformationMethod(method3);//明文
                        isHideFirst = false;
                    }else{
                        Bitmap bitmap= BitmapFactory.decodeResource(getResources(),
                                R.mipmap.zhengyan);
                        text_sp_view_pe.setImageBitmap(bitmap);
                        PasswordTransformationMethod method4 = PasswordTransformationMethod.getInstance();
                        editText_hahes_textview_es.setTransformationMethod(method4);// 密文
                        isHideFirst = true;
                    }
                    int i = editText_hahes_textview_es.getText().toString().length();
                    editText_hahes_textview_es.setSelection(i);
                }else {
                    Toast.makeText(RegisterActivity.this,"请输入密码",Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The checks run in this order: agreement box, phone present, phone format from
        // IsRegularUtils.isMobileNO, password present, confirm password present, then both the
        // same. The first one that fails shows its toast, and the later checks are not reached.
        button_al_als_es_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No field is read until the agreement box is checked.
                boolean checked = text_colros.isChecked();
                if(checked){
                    // All four values are trimmed, so a field with only spaces counts as empty;
                    // for example "  " becomes "" and fails its presence check. The code field has
                    // no check of its own.
                    phon = editText_hahe.getText().toString().trim();
                    paworld = editText_hahes_textview.getText().toString().trim();
                    paworlds = editText_hahes_textview_es.getText().toString().trim();
                    trim = editText_hahes_textview_es_per.getText().toString().trim();
                    if (phon != null && !phon.equals("")){
                        boolean boo = IsRegularUtils.isMobileNO(phon);
                        if (!boo) {
                            Toast.makeText(RegisterActivity.this, "您输入的手机号有误！", Toast.LENGTH_SHORT).show();
                        } else {
                            if(paworld != null && !paworld.equals("")){
                                if(paworlds !=null && !paworlds.equals("")){
                                    if(!paworld.equals(paworlds)){
                                        Toast.makeText(RegisterActivity.this, "请输入相同的密码", Toast.LENGTH_SHORT).show();
                                    }else {
                                        // The phone, the password and the code go to the server;
                                        // its reply is handled under what 200 below.
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    // postAsString blocks until the reply arrives, which
                                                    // is why it runs off the main thread. The reply is
                                                    // stored before what 200 is sent, so the handler
                                                    // sees it. If the call throws, only the stack trace
                                                    // is printed and no message is sent, so the screen
                                                    // shows nothing.
                                                    reust = OkHttpClientManager.postAsString(NetworkConnectionsUtils.zhuce,
                                                            new OkHttpClientManager.Param("account", phon),
                                                            new OkHttpClientManager.Param("password", paworld),
                                                            new OkHttpClientManager.Param("code", trim));
                                                    handler.sendEmptyMessage(200);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }).start();
                                    }
                                }else {
                                    Toast.makeText(RegisterActivity.this, "请输入确认密码", Toast.LENGTH_SHORT).show();
                                }
                            }else {
                                Toast.makeText(RegisterActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
                            }

                        }
                    }else {
                        Toast.makeText(RegisterActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(RegisterActivity.this, "请您先阅读并同意服务声明后，再注册!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Created on the main thread, so handleMessage runs there and may touch views. It turns
        // the JSON in reust into TakeModeldesd and branches on its status string.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what ==200 ){
                    Log.i("reust","IncomeBean .................99999999999999999999999999999999999..............."+ "IncomeBean" +reust);
                    Gson gson = new Gson();
                    TakeModeldesd zhuu = gson.fromJson(reust, TakeModeldesd.class);
                    status = zhuu.status;
                    message = zhuu.message;
                    user_id = zhuu.user_id;
                    Log.i("message", "--------888888-------" + message);
                    // Statuses "0", "2", "3" and "4" only show the server's message, and any other
                    // value shows nothing. Status "1" is the only one that leaves the screen.
                    if (status.equals("0")){
                        Toast.makeText(RegisterActivity.this,message,Toast.LENGTH_SHORT).show();
                        Log.i("message", "--------888888-------" + message);
                    }else if(status.equals("1")){
                        String phone = editText_hahe.getText().toString().trim(); //手机号
                        // The password passed on is read from the confirm field, which matched the
                        // password field when the form was sent.
                        String pawsd = editText_hahes_textview_es.getText().toString().trim();//密码
                        Toast.makeText(RegisterActivity.this,message,Toast.LENGTH_SHORT).show();
                        Intent intent=new Intent(RegisterActivity.this,Loginactivity.class);
                        intent.putExtra("phones",phone);
                        intent.putExtra("pwadsss",pawsd);
                        startActivity(intent);
                        // finish takes this screen off the back stack, so going back from the
                        // login screen does not return here.
                        finish();
                    }else if(status.equals("2")){
                        Toast.makeText(RegisterActivity.this,message,Toast.LENGTH_SHORT).show();
                    }else if(status.equals("3")){
                        Toast.makeText(RegisterActivity.this,message,Toast.LENGTH_SHORT).show();
                    }else if(status.equals("4")){
                        Toast.makeText(RegisterActivity.this,message,Toast.LENGTH_SHORT).show();

                    }
                    // The reply's user_id is saved under "user_info" whatever the status,
                    // replacing any earlier value. RemarkActivity and SeveraActivity read it from
                    // there.
                    SharedPreferences sp = getSharedPreferences("user_info", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("user_id",user_id);
                    edit.commit();
                }
            }
        };
        shpe_textview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the phone number is sent, with no format or empty check at this step.
                phon = editText_hahe.getText().toString().trim();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            reusts  = OkHttpClientManager.postAsString(NetworkConnectionsUtils.yanzhenm,
                                    new OkHttpClientManager.Param("account", phon));

                            Log.i("reust","IncomeBean ................................"+ "IncomeBean" +reust);
                            // obtainMessage ties the message to handlers, so it is delivered on
                            // the main thread.
                            Message ms = handlers.obtainMessage();
                            ms.what = 0x00;
                            handlers.sendMessage(ms);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });
        // Parses reusts into TakeModezhu and acts on its status string.
        handlers = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0x00) {
                    Gson gson = new Gson();
                    TakeModezhu zhuu = gson.fromJson(reusts, TakeModezhu.class);
                    statuss = zhuu.status;
                    messages = zhuu.message;
                    // Status "0" shows the server's message; status "1" starts the countdown and
                    // shows the message; any other value shows nothing.
                    if (statuss.equals("0")) {
                        Toast.makeText(RegisterActivity.this,messages,Toast.LENGTH_SHORT).show();
                    } else if (statuss.equals("1")) {
                        phon = editText_hahe.getText().toString().trim();
                        shpe_textview.setTextColor(Color.parseColor("#FFFFFF"));
                        // 300000 ms in total with a tick every 1000 ms locks the code button for
                        // five minutes, showing 299s, 298s and so on.
                        time = new TimeCount(300000, 1000);
                        time.start();
                        Toast.makeText(RegisterActivity.this, messages, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };



    }

    /**
     * Keeps the code button locked while the countdown runs: each tick rewrites its text and
     * disables clicks, and the finish restores the prompt text and clicking.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }
        @Override
        public void onFinish() {// 计时完毕时触发
            shpe_textview.setText("重新获取验证码");
            shpe_textview.setClickable(true);//重新获得点击
        }
        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Integer division drops the fraction, so 299500 ms left shows "299s".
            shpe_textview.setText(millisUntilFinished / 1000 + "s");
            shpe_textview.setClickable(false);
        }
    }


}
