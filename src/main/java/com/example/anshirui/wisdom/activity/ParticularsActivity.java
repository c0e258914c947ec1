/*
 * Shows one user's health readings on a single screen. onCreate picks the user id, from the
 * "ur_id" intent extra when present and otherwise from the "user_info" preferences. It binds the
 * views, then starts a worker thread that posts that id to the server. The worker stores the reply
 * text in result and sends message 0 to a Handler built earlier on the main thread. That Handler
 * parses the reply with Gson and, by its status, shows a toast, fills the readings or opens a
 * dialog.
 */
package com.example.anshirui.wisdom.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.anshirui.wisdom.Molde.TakebspartedModleds;
import com.example.anshirui.wisdom.Molde.TakebspartiModleds;
import com.example.anshirui.wisdom.Molde.TakebspartipersModleds;
import com.example.anshirui.wisdom.Molde.TakebspartperModleds;
import com.example.anshirui.wisdom.Molde.TakebspartpersModleds;
import com.example.anshirui.wisdom.Molde.TakebspartpersdModleds;
import com.example.anshirui.wisdom.Molde.TakebspartpersheModleds;
import com.example.anshirui.wisdom.Molde.Userpartifoears;
import com.example.anshirui.wisdom.R;
import com.example.anshirui.wisdom.utils.EndApp;
import com.example.anshirui.wisdom.utils.NetworkConnectionsUtils;
import com.example.anshirui.wisdom.utils.OkHttpClientManager;
import com.example.anshirui.wisdom.utils.StatusBarUtil;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ParticularsActivity extends Activity {

    private ImageView iv_back;
    private String user_id;
    /**
     * Raw reply body, written by the worker thread and read by the Handler only after message 0
     * arrives. It stays null if the request throws, because then no message is sent.
     */
    private String result;
    private Handler handler;
    private TextView textview_views, textview_views1, textview_views2, textview_views3, textview_views4;
    private TextView textview_views_ed, textview_views1_ed, textview_views2_ed, textview_views3_ed, textview_views4_ed;
    private TextView textview_views_eds, textview_views1_eds, textview_views2_eds, textview_views3_eds, textview_views4_eds;
    private TextView textview_views_eds_ps, textview_views1_eds_ps, textview_views2_eds_ps, textview_views3_eds_ps, textview_views4_eds_ps;
    private TextView textview_views_eds_ps_per;
    private TextView textview_views1_eds_ps_pers;
    private TextView textview_views3_eds_ps_pers;
    private TextView textview_zhengchang;
    private TextView textview_zhengchang1;
    private TextView textview_zhengchang2;
    private TextView textview_views2_eds_ps_per;
    private TextView textview_views2_eds_ps_pers;
    private TextView textview_views4_eds_ps_per;
    private TextView textview_views4_eds_ps_pers;
    private TextView hah, hah1, hah2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.particular_activity);
        StatusBarUtil.initWindow(this, Color.parseColor("#49e795"), false);
        EndApp.getInstance().addActivity(this);
        SharedPreferences sharedPreferences = getSharedPreferences("user_info", MODE_PRIVATE);
        // The hour of day in the device's default time zone, 0 to 23. "HH" gives two digits, so
        // 08:30 yields "08", which parses to 8 and shows the before-nine notice; 09:00 yields 9
        // and shows nothing.
        long timeStampTamp = System.currentTimeMillis();
        SimpleDateFormat sdfThis = new SimpleDateFormat("HH");
        Date date = new Date(timeStampTamp);
        String dateStr = sdfThis.format(date.getTime());
        int iCurrentTime = Integer.parseInt(dateStr);
        // An id passed in by the caller takes precedence over the stored one. The first notice is
        // worded for a relative's data and only appears in this branch.
        if(getIntent().getStringExtra("ur_id")!=null){
            user_id=getIntent().getStringExtra("ur_id");
            if (iCurrentTime < 9){
                Toast.makeText(ParticularsActivity.this, "您亲人的健康数据正在挖掘中，请您9点以后再来。", Toast.LENGTH_SHORT).show();
            }
        }else {
            // The default given is the field itself, which is still null here, so if nothing is
            // stored under "user_id" the id stays null.
            user_id = sharedPreferences.getString("user_id", user_id);
        }
        // This notice is not tied to the branch above, so before nine it shows for both kinds of
        // id; with a caller-supplied id, two toasts queue one after the other.
        if (iCurrentTime < 9) {
            Toast.makeText(ParticularsActivity.this, " 您的健康数据正在挖掘中，请您9点以后再来。", Toast.LENGTH_SHORT).show();
        }
        iv_back = (ImageView) findViewById(R.id.iv_back);
        //体检完成有正常无正常的字体
        textview_views = (TextView) findViewById(R.id.textview_views);
        textview_views1 = (TextView) findViewById(R.id.textview_views1);
        textview_views2 = (TextView) findViewById(R.id.textview_views2);
        textview_views3 = (TextView) findViewById(R.id.textview_views3);
        textview_views4 = (TextView) findViewById(R.id.textview_views4);
        textview_views_ed = (TextView) findViewById(R.id.textview_views_ed);
        textview_views1_ed = (TextView) findViewById(R.id.textview_views1_ed);
        textview_views2_ed = (TextView) findViewById(R.id.textview_views2_ed);
        textview_views3_ed = (TextView) findViewById(R.id.textview_views3_ed);
        textview_views4_ed  = (TextView) findViewById(R.id.textview_views4_ed);
        textview_views_eds = (TextView) findViewById(R.id.textview_views_eds);
        textview_views1_eds = (TextView) findViewById(R.id.textview_views1_eds);
        textview_views2_eds = (TextView) findViewById(R.id.textview_views2_eds);
        textview_views3_eds = (TextView) findViewById(R.id.textview_views3_eds);
        textview_views4_eds  = (TextView) findViewById(R.id.textview_views4_eds);
        textview_views_eds_ps = (TextView) findViewById(R.id.textview_views_eds_ps);
        textview_views1_eds_ps = (TextView) findViewById(R.id.textview_views1_eds_ps);
        textview_views2_eds_ps = (TextView) findViewById(R.id.textview_views2_eds_ps);
        textview_views3_eds_ps = (TextView) findViewById(R.id.textview_views3_eds_ps);
        textview_views4_eds_ps  = (TextView) findViewById(R.id.textview_views4_eds_ps);
        textview_views1_eds_ps_pers = (TextView) findViewById(R.id.textview_views1_eds_ps_pers);
        textview_views3_eds_ps_pers = (TextView) findViewById(R.id.textview_views3_eds_ps_pers);
        hah1=(TextView)findViewById(R.id.hah1);
        hah2=(TextView)findViewById(R.id.hah2);

        //返回按钮
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Built inside onCreate with no Looper argument, so it runs on the main thread and may
        // update views. It must be assigned before the worker starts, because the worker calls
        // handler.obtainMessage.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // The worker below only ever sends what 0.
                if(msg.what==0){
                    Gson gson = new Gson();
                    // Gson yields null for a null result, and status is null when the JSON lacks
                    // it; both cases return without changing the screen.
                    Userpartifoears userpartifoears = gson.fromJson(result, Userpartifoears.class);
                    if (userpartifoears == null || userpartifoears.status == null) return;
                    String message = userpartifoears.message;
                    String status = userpartifoears.status;
                    // Status "0" only shows the server's message, "1" fills the readings and "2"
                    // opens the wait dialog; any other status does nothing.
                    if (status.equals("0")) {
                        Toast.makeText(ParticularsActivity.this, message, Toast.LENGTH_SHORT).show();
                    } else if (status.equals("1")) {
                        //1 成功数据获取到了
                        TakebspartiModleds TakebspartiModled = userpartifoears.bpMsg;
                        TakebspartperModleds TakebspartperModled = userpartifoears.btMsg;
                        TakebspartipersModleds TakebspartipersModled = userpartifoears.dmMsg;
                        TakebspartedModleds TakebspartedModled = userpartifoears.dmTimeMsg;
                        TakebspartpersdModleds TakebspartpersdModled = userpartifoears.hrMsg;
                        TakebspartpersheModleds TakebspartpersheModled = userpartifoears.bmMsg;

                        TakebspartpersModleds TakebspartpersModled = userpartifoears.bbMsg;
                           // For hah2, any colour other than "0" means black. In the rows below,
                           // only "1" means black.
                           if(TakebspartpersModled.colour.equals("0")){
                               hah2.setText(TakebspartpersModled.state);
                               hah2.setTextColor(Color.parseColor("#ff0300"));//红色
                           }else {
                               hah2.setText(TakebspartpersModled.state);
                               hah2.setTextColor(Color.parseColor("#000000"));//黑色
                           }
                            hah1.setText(TakebspartpersModled.number);

                        // Colour "0" paints the state red and "1" paints it black; any other value
                        // leaves this view's text and colour unchanged. Scope and number are set
                        // either way, so colour "1" with number "120" shows the state in black and
                        // 120 in textview_views3.
                        if (TakebspartperModled.colour.equals("0")) {
                            //0  字体红色
                            textview_views1.setTextColor(Color.parseColor("#ff0300"));
                            textview_views1.setText(TakebspartperModled.state);
                        } else if (TakebspartperModled.colour.equals("1")) {
                            textview_views1.setTextColor(Color.parseColor("#000000"));//黑色
                            textview_views1.setText(TakebspartperModled.state);
                            // 1  字体黑色
                        }
                        //范围
                        textview_views2.setText(TakebspartperModled.scope);
                        //数值
                        textview_views3.setText(TakebspartperModled.number);

                        // The hrMsg row follows the same colour rule as the row above.
                        if (TakebspartpersdModled.colour.equals("0")) {
                            textview_views1_ed.setTextColor(Color.parseColor("#ff0300"));
                            textview_views1_ed.setText(TakebspartpersdModled.state);
                        } else if (TakebspartpersdModled.colour.equals("1")) {
                            textview_views1_ed.setTextColor(Color.parseColor("#000000"));//黑色
                            textview_views1_ed.setText(TakebspartpersdModled.state);
                        }
                        //范围
                        textview_views2_ed.setText(TakebspartpersdModled.scope);
                        //数值
                        textview_views3_ed.setText(TakebspartpersdModled.number);

                        // The bmMsg row follows the same colour rule.
                        if (TakebspartpersheModled.colour.equals("0")) {
                            textview_views1_eds.setTextColor(Color.parseColor("#ff0300"));
                            textview_views1_eds.setText(TakebspartpersheModled.state);
                        } else if (TakebspartpersheModled.colour.equals("1")) {
                            textview_views1_eds.setTextColor(Color.parseColor("#000000"));//黑色
                            textview_views1_eds.setText(TakebspartpersheModled.state);
                        }
                        //范围
                        textview_views2_eds.setText(TakebspartpersheModled.scope);
                        //数值
                        textview_views3_eds.setText(TakebspartpersheModled.number);

                        // The dmMsg row follows the same colour rule.
                        if (TakebspartipersModled.colour.equals("0")) {
                            textview_views1_eds_ps.setTextColor(Color.parseColor("#ff0300"));
                            textview_views1_eds_ps.setText(TakebspartipersModled.state);
                        } else if (TakebspartipersModled.colour.equals("1")) {
                            textview_views1_eds_ps.setTextColor(Color.parseColor("#000000"));//黑色
                            textview_views1_eds_ps.setText(TakebspartipersModled.state);
                        }
                        //范围
                        textview_views2_eds_ps.setText(TakebspartipersModled.scope);
                        //数值
                        textview_views3_eds_ps.setText(TakebspartipersModled.number);

                        // The bpMsg row has no scope view, so only its state and number are shown.
                        if (TakebspartiModled.colour.equals("0")) {
                            textview_views1_eds_ps_pers.setTextColor(Color.parseColor("#ff0300"));
                            textview_views1_eds_ps_pers.setText(TakebspartiModled.state);
                        } else if (TakebspartiModled.colour.equals("1")) {
                            textview_views1_eds_ps_pers.setTextColor(Color.parseColor("#000000"));//黑色
                            textview_views1_eds_ps_pers.setText(TakebspartiModled.state);
                        }
                        //数值
                        textview_views3_eds_ps_pers.setText(TakebspartiModled.number);
                    } else if (status.equals("2") && !isFinishing()) {
                        AlertDialog.Builder builder =new AlertDialog.Builder(ParticularsActivity.this);
                        builder.setTitle("温馨提示");
                        builder.setMessage("您的健康数据正在分析中，请于9点之后查询!");
                        builder.setPositiveButton("", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        // This button both dismisses the dialog and finishes the activity, so
                        // confirming the wait notice leaves the screen.
                        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        });
                        builder.show();
                    }
                }
            }
        };
        // The network call runs off the main thread, and the reply is handed back through the
        // handler instead of touching views here.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // eid is always "1" for this request.
                    result= OkHttpClientManager.postAsString(NetworkConnectionsUtils.fenshu,
                            new OkHttpClientManager.Param("user_id",user_id),
                            new OkHttpClientManager.Param("eid", "1"));
                    // The message carries no data, and the handler reads result instead, so result
                    // has to be written before sendMessage.
                    Message message =handler.obtainMessage();
                    message.what=0;
                    handler.sendMessage(message);
                    Log.i("result", "IncomeBean.............................hehe" + result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();


    }
}
