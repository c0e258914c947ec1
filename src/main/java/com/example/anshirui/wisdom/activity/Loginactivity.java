/*
 * Login screen that first fills the phone and password fields from three sources in turn, with
 * each later source overwriting the one before: the saved login info, the registration extras,
 * then the remember-password store. If the "login" flag in the "user_info" preferences is set, it
 * opens MainActivity at once. Phone login checks the agreement box, the phone format and the
 * password, then posts them on a worker thread. The reply is left in the result field, and handler
 * then parses it on the main thread. On success, handler writes the login flag, user_id and the
 * remember-password data, and then finishes. The WeChat button only sends an authorization request
 * through BaseApplication.api.
 */
package com.example.anshirui.wisdom.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.example.anshirui.wisdom.MainActivity;
import com.example.anshirui.wisdom.R;
import com.example.anshirui.wisdom.entity.QQUser;
import com.example.anshirui.wisdom.entity.UserInfos;
import com.example.anshirui.wisdom.utils.EndApp;
import com.example.anshirui.wisdom.utils.IsRegularUtils;
import com.example.anshirui.wisdom.utils.NetworkConnectionsUtils;
import com.example.anshirui.wisdom.utils.OkHttpClientManager;
import com.example.anshirui.wisdom.utils.StatusBarUtil;
import com.example.anshirui.wisdom.utils.UserInfoUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vise.log.ViseLog;

//登录的Activity
public class Loginactivity extends Activity {
    private TextView textcolors_fuwu_ep, text_views, text_1, text_2,login_yinsi;
    private CheckBox text_colros_eprs;
    private CheckBox chebox_1;
    private ImageView wx_button, qq_button;
    private TextView button_textview;
    private EditText et_user, et_pwd;
    /**
     * QQ_uid and the QQ-related mHandler are separate from the phone login; only mHandler is wired
     * to a view (ivHead).
     */
    private String QQ_uid;
    public String user_id;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editors;
    private ImageView text_sp_view, btn_wx_logins;

    private ImageView ivHead;
    /**
     * number comes from the launching intent's "number" extra, and handler checks it after a
     * successful reply. result holds the raw reply text written by the login worker thread.
     */
    private String number,result,note;
    private String message,status;
    private boolean isChecked;

    /**
     * The trimmed phone and password of the last login attempt, set on the click thread and read
     * again in handler when saving them.
     */
    private String names,passwords;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcoma_activity);
        EndApp.getInstance().addActivity(this);

        ivHead = (ImageView) findViewById(R.id.iv);
        et_user = (EditText) findViewById(R.id.et_user);
        et_pwd = (EditText) findViewById(R.id.et_pwd);
        text_sp_view = (ImageView) findViewById(R.id.text_sp_view);//睁眼./闭眼
        text_colros_eprs = (CheckBox) findViewById(R.id.text_colros_eprs);//是否同意服务声明
        login_yinsi = (TextView) findViewById(R.id.login_yinsi);

        Intent intent=getIntent();
        // This is null when the launching intent carries no "number" extra, and handler treats
        // null and "" alike.
        number=intent.getStringExtra("number");

        //获取登陆数据
        UserInfos userInfo = UserInfoUtil.getUserInfo(this);
        // These values are only a starting point: non-null registration extras just below, and a
        // saved remember_password entry in initView, both overwrite them.
        if(userInfo != null){
            et_user.setText(userInfo.loginId);
            et_pwd.setText(userInfo.password);
        }
        //设置状态栏颜色
         StatusBarUtil.initWindow(this, Color.parseColor("#FFFFFF"), false);
        Intent in=getIntent();
        String phones=in.getStringExtra("phones");//注册时传递过来的手机电话
        String pwadsss=in.getStringExtra("pwadsss");//注册密码
        // Both extras must be present. With only one of them, the fields keep the saved login
        // info.
        if(phones!=null&&pwadsss!=null) {
            et_user.setText(phones);
            et_pwd.setText(pwadsss);
        }
        //已登录则直接进入主页
        SharedPreferences shared = getSharedPreferences("user_info", Context.MODE_PRIVATE);
        boolean login = shared.getBoolean("login", false);
        // finish() inside longinMainActivity does not return early, so initView below still runs
        // before the activity closes.
        if (login) {
            longinMainActivity();
        }
        initView();

    }

    private void longinMainActivity() {
        //登陆
        Intent intent = new Intent(Loginactivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * true means the password is currently masked. The field starts masked, and the eye icon
     * starts closed.
     */
    private boolean isHideFirst=true ;
    private void initView() {
        text_1 = (TextView) findViewById(R.id.text_1_views);
        text_2 = (TextView) findViewById(R.id.text2);
        chebox_1 = (CheckBox) findViewById(R.id.chebox_1);
        textcolors_fuwu_ep = (TextView) findViewById(R.id.textcolors_fuwu_ep);
        btn_wx_logins = (ImageView) findViewById(R.id.btn_wx_logins);
        button_textview = (TextView) findViewById(R.id.button_textview);
        login_yinsi.setOnClickListener(new View.OnClickListener() {//隐私协议
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Loginactivity.this,YinsiActivity.class);
                startActivity(intent);

            }
        });
        text_sp_view.setOnClickListener(new View.OnClickListener() {//睁眼.闭眼
            @Override
            public void onClick(View view) {
                String sou=et_pwd.getText().toString();
                // Toggling does nothing on an empty field; it only shows a prompt, so the icon and
                // the mask state stay in step.
                if(sou!=null&&!sou.equals("")){//判断有无密码
                    if(isHideFirst){
                        Bitmap bitmap= BitmapFactory.decodeResource(getResources(),R.mipmap.zhengyan);//睁眼
                        text_sp_view.setImageBitmap(bitmap);
                        HideReturnsTransformationMethod method1=HideReturnsTransformationMethod.getInstance();//显示密码
                        et_pwd.setTransformationMethod(method1);
                        isHideFirst=false;

                    }else {
                        Bitmap bitmap1=BitmapFactory.decodeResource(getResources(),R.mipmap.biyan);//闭眼
                        text_sp_view.setImageBitmap(bitmap1);
                        PasswordTransformationMethod method=PasswordTransformationMethod.getInstance();//隐藏密码
                        et_pwd.setTransformationMethod(method);
                        isHideFirst=true;

                    }
                    // Switching the transformation method can move the caret, so it is put back
                    // after the last character.
                    int index =et_pwd.getText().toString().length();
                    et_pwd.setSelection(index);

                }else{
                    Toast.makeText(Loginactivity.this,"请输入密码",Toast.LENGTH_SHORT).show();
                }

            }
        });
        btn_wx_logins.setOnClickListener(new View.OnClickListener() {//微信登陆按钮
            @Override
            public void onClick(View view) {
                // A new API object is created and registered on every tap and stored in the static
                // BaseApplication.api field.
                BaseApplication.api = WXAPIFactory.createWXAPI(Loginactivity.this, "YOUR_WECHAT_APP_ID",true);
                BaseApplication.api.registerApp("YOUR_WECHAT_APP_ID");

                SendAuth.Req req = new SendAuth.Req();
                // "snsapi_userinfo" asks WeChat for permission to read the user's profile. The
                // state string is sent back unchanged in the authorization response.
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                BaseApplication.api.sendReq(req);
                Toast.makeText(Loginactivity.this, "点击了", Toast.LENGTH_SHORT).show();


            }
        });
        //是否同意服务声明
        text_colros_eprs.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    text_colros_eprs.setChecked(true);
                } else {
                    text_colros_eprs.setChecked(false);
                }

            }
        });

        //服务声明
        textcolors_fuwu_ep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Loginactivity.this, FuWuActivity.class);
                startActivity(intent);

            }
        });
        // 注册
        text_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Loginactivity.this, RegisterActivity.class);
                startActivity(intent);
            }
        });
        // The checked state of the remember box is kept in its own "user_infoeds" file under
        // "user_idinfo". It is restored first, and the listener then saves every change with
        // commit().
        SharedPreferences sp = getSharedPreferences("user_infoeds", Context.MODE_PRIVATE);//记住密码
        if (sp != null) {
            boolean is_check = sp.getBoolean("user_idinfo", false);
            chebox_1.setChecked(is_check);
        }
        chebox_1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {//记住密码
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor = getSharedPreferences("user_infoeds", Context.MODE_PRIVATE).edit();
                editor.putBoolean("user_idinfo", isChecked);
                editor.commit();
            }
        });
        text_1.setOnClickListener(new View.OnClickListener() {//忘记密码
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Loginactivity.this, PassWorldActivity.class));
            }
        });
        sharedPreferences = getSharedPreferences("remember_password", MODE_PRIVATE);//记住密码
        editors = sharedPreferences.edit();
        // When a remember entry exists, the saved account and password replace whatever onCreate
        // put in the fields. The call to setChecked(true) also fires the listener above, which
        // writes true again. The defaults "et_user"/"et_pwd" only apply if the flag is set but a
        // key is missing.
        if (sharedPreferences.getBoolean("remember_password", false)) {
            String account = sharedPreferences.getString("account", "et_user");
            String password = sharedPreferences.getString("password", "et_pwd");
            et_user.setText(account);
            et_pwd.setText(password);
            chebox_1.setChecked(true);
        }
        // Status "1" is a known account with this password. Even then, a non-empty "number"
        // extra from the launching intent makes the login fail.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                JSONObject reply = JSONObject.parseObject(result);
                // A reply without "status" gives null, and "1".equals(null) is false, so it falls
                // through to the error toast.
                status = reply.getString("status");
                message = reply.getString("message");
                               if("1".equals(status)){
                                   if(number!=null&&!number.equals("")){
                                       Toast.makeText(Loginactivity.this, "用户名不存在", Toast.LENGTH_SHORT).show();

                                   }else{
                                       startActivity(new Intent(Loginactivity.this, MainActivity.class));
                                       // The "login" flag set here is what onCreate checks to skip
                                       // this screen next time. user_id is the entered phone
                                       // number, and other screens read it from "user_info".
                                       SharedPreferences preferences = Loginactivity.this.getSharedPreferences("user_info", MODE_PRIVATE);
                                       SharedPreferences.Editor edit = preferences.edit();

                                       edit.putBoolean("login", true);

                                       edit.putString("user_id", names);
                                       edit.apply();
                                       // The remember choice is read at reply time, not at click
                                       // time. Unchecking it makes clear() empty the entire
                                       // "remember_password" file, so the next launch fills
                                       // nothing from it.
                                       if (chebox_1.isChecked()) {//记住密码
                                           editors.putBoolean("remember_password", true);
                                           editors.putString("account", names);
                                           editors.putString("password", passwords);
                                       } else {
                                           editors.clear();
                                       }
                                       // commit() writes synchronously, so the data is on disk
                                       // before finish().
                                       editors.commit();
                                       finish();

                                   }
                               }else{
                                   Toast.makeText(Loginactivity.this, "请确认账号或者密码是否正确!", Toast.LENGTH_SHORT).show();
                               }
            }
        };
        //手机登陆
        button_textview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in a fixed order: agreement box, then non-empty phone, then phone
                // format via IsRegularUtils.isMobileNO, then non-empty password. Only the first
                // failing check shows a toast.
                if (text_colros_eprs.isChecked()) {
                    names = et_user.getText().toString().trim();
                    passwords = et_pwd.getText().toString().trim();
                    if (names != null && !names.equals("")) {
                        boolean isMobile = IsRegularUtils.isMobileNO(names);
                        if (isMobile == false) {
                            Toast.makeText(Loginactivity.this, "您输入的手机号有误！", Toast.LENGTH_SHORT).show();
                        } else {
                            if (passwords != null && !passwords.equals("")) {
                                // The server checks the phone and password; its reply is
                                // handled by handler below.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // If the request throws, the stack trace is printed
                                            // and no message is sent, so the user sees no toast or
                                            // other feedback.
                                            result = OkHttpClientManager.postAsString(NetworkConnectionsUtils.denglu,
                                                    new OkHttpClientManager.Param("account", names),
                                                    new OkHttpClientManager.Param("password", passwords));
                                            handler.sendEmptyMessage(0);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).start();
                            } else {
                                Toast.makeText(Loginactivity.this, "请输入密码！", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(Loginactivity.this, "请输入用户名！", Toast.LENGTH_SHORT).show();
                    }


                } else {
                    Toast.makeText(Loginactivity.this, "请您先阅读并同意服务声明后，再登录！", Toast.LENGTH_SHORT).show();
                }

            }


        });

    }



    /**
     * Expects msg.what 0 with msg.obj holding QQ user JSON. It maps the JSON onto QQUser, logs the
     * nickname, gender and location, and loads figureurl_qq_2 into ivHead with Glide. In this
     * class, no code sends messages to it.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    JSONObject jsonObject = JSONObject.parseObject(String.valueOf(msg.obj));
                    ViseLog.d("UserInfo:" + JSON.toJSONString(jsonObject));
                    QQUser qqUser = JSONObject.parseObject(jsonObject.toJSONString(), QQUser.class);
                    if (qqUser != null) {
                        ViseLog.d("userInfo:" + "昵称：" + qqUser.getNickname() + "  性别:" + qqUser.getGender() + "  地址：" + qqUser.getProvince() + qqUser.getCity());
                        ViseLog.d("头像路径：" + qqUser.getFigureurl_qq_2());
                        Glide.with(Loginactivity.this).load(qqUser.getFigureurl_qq_2()).into(ivHead);
                    }
                    break;

            }
        }
    };
}
