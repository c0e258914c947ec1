/*
 * Shows a user's breath, heart and movement readings, either as live values beside GIF
 * placeholders or as three line charts for one hour. onCreate resolves user_id, wires the views,
 * requests live values and starts a one-second tick; mHandler turns each tick into a clock and, at
 * the first whole minute, starts a loop that re-requests live values every minute while pause is
 * false. Every request runs on its own thread, stores the reply in reust and posts 2000 (live) or
 * 2200 (charts) to handlers, which parses reust on the UI thread. Two icons switch modes and open
 * time pickers.
 */
package com.example.anshirui.wisdom.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.anshirui.wisdom.Molde.TakeZXJAModelds;
import com.example.anshirui.wisdom.Molde.TakeZXModeld;
import com.example.anshirui.wisdom.Molde.TakeZXModeld1;
import com.example.anshirui.wisdom.Molde.TakeZXModeld2;
import com.example.anshirui.wisdom.R;
import com.example.anshirui.wisdom.entity.TakeZXModelds;
import com.example.anshirui.wisdom.refresh.RefreshView;
import com.example.anshirui.wisdom.utils.EndApp;
import com.example.anshirui.wisdom.utils.NetworkConnectionsUtils;
import com.example.anshirui.wisdom.utils.OkHttpClientManager;
import com.example.anshirui.wisdom.utils.StatusBarUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * The background threads started here never touch views. They assign reust or post message codes,
 * and views change in onCreate, the click listeners and the two handlers, all of which run on the
 * UI thread.
 */
public class VitaActivity extends Activity {
    /**
     * The what-code of the one-second tick sent to mHandler. mHandler's other case is 2, so the
     * two codes must stay different or the minute refresh and the clock would be confused.
     */
    private  static  final  int msgKey1=1;
    private ImageView iv_back_ed;
    private TextView textcolorss_ed;
    private  TextView view_hehess_ed;
    private TextView tetxveiwfans_eds;
    private RefreshView rv_refresh;
    private ImageView shijian;
    private TextView xuanze;
    private TextView xuanzes;
    private TextView xuanzes_haha;
    private ImageView shijianed;
    /**
     * Clock text written on each tick. It is null until the first tick arrives, which is why the
     * log in onCreate, run before the ticker starts, prints "null".
     */
    private CharSequence sysTimeStr;
    private GifImageView line_chattime;
    private TextView textcolors;
    private LineChart line_chat_es_eds;
    private GifImageView line_chat_es_edstime;
    private  TimePickerView pvCustomLunar;
    private TextView view_hehes;
    private TextView textcolorss_eds;
    private  TextView view_hehess;
    private TimePickerView pvTime;
    private String trim;
    /**
     * Reply text of the most recent request, assigned by whichever worker thread finishes last and
     * read by handlers when its message is processed. A case therefore parses whatever reply is
     * stored at that moment, not necessarily the one whose request posted it.
     */
    private String reust;
    /**
     * Hour text chosen in the chart pickers, in getTime's pattern. It is the time parameter of the
     * chart request to bingtued.
     */
    private String trims;
    private  LinearLayout la_s;
    private  LinearLayout la_s1;
    private  LinearLayout la_s2;
    private RelativeLayout  relativeLayout_er;
    private RelativeLayout  relativeLayout_er1;
    private RelativeLayout  relativeLayout_er2;
    private LineChart line_chat_es;
    private  GifImageView line_chat_estime;
    /**
     * Minute text chosen in the live-value pickers, in getTimes' pattern. It is the time parameter
     * sent to bingtu by the thread each pick starts.
     */
    private String trimsed;
    /**
     * Minute text for the moment onCreate ran, in the same pattern as getTimes. It is used for the
     * start-up request only.
     */
    private String format2;
    /**
     * Identifies the user in every request. If neither the extra nor the preference exists,
     * getString returns its default argument, which is this field's value at that point, null.
     */
    private String user_id;
    private TextView text_view_item;
    private TextView textview_exps;
    private TextView textview_exps1;
    private TextView textview_exps2;
    private TextView view_hehes_ep;
    private TextView view_hehes_ep2;
    private TextView view_hehes_ep1;
    private  TimePickerView pvCustomTime;
    private TextView mTextView;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vita_activity);
        StatusBarUtil.initWindow(this, Color.parseColor("#FFFFFF"), false);
        EndApp.getInstance().addActivity(this);
        // Private preferences file "user_info". Here it is read only to supply user_id when the
        // Intent carries no "ur_id" extra.
        SharedPreferences pref = getSharedPreferences("user_info", MODE_PRIVATE);
        // An "ur_id" extra in the Intent takes priority. Otherwise the stored "user_id" is used.
        if (getIntent().getStringExtra("ur_id")!=null){
             user_id = getIntent().getStringExtra("ur_id");
        }else {
             user_id = pref.getString("user_id", user_id);
        }
        Log.i("sysTimeStr","++++++++++++++"+sysTimeStr);
        iv_back_ed = (ImageView) findViewById(R.id.iv_back_ed);
        // The back arrow closes the screen. The worker threads keep checking isDestroyed, so they
        // stop on their own after it returns true.
        iv_back_ed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        textcolorss_ed = (TextView) findViewById(R.id.textcolorss_ed);
        textcolorss_eds = (TextView) findViewById(R.id.textcolorss_eds);
        view_hehess_ed = (TextView) findViewById(R.id.view_hehess_ed);
        view_hehes_ep2 = (TextView) findViewById(R.id.view_hehes_ep2);
        view_hehess = (TextView) findViewById(R.id.view_hehess);
        view_hehes_ep1 = (TextView) findViewById(R.id.view_hehes_ep1);
        tetxveiwfans_eds = (TextView) findViewById(R.id.tetxveiwfans_eds);
        shijian = (ImageView) findViewById(R.id.shijian);
        xuanze = (TextView) findViewById(R.id.xuanze);
        xuanzes = (TextView) findViewById(R.id.xuanzes);
        shijianed = (ImageView) findViewById(R.id.shijianed);
        xuanzes_haha = (TextView) findViewById(R.id.xuanzes_haha);
        textcolors = (TextView) findViewById(R.id.textcolors);
        view_hehes = (TextView)findViewById(R.id.view_hehes);
        text_view_item = (TextView)findViewById(R.id.text_view_item);
        view_hehes_ep = (TextView)findViewById(R.id.view_hehes_ep);
        relativeLayout_er = (RelativeLayout) findViewById(R.id.relativeLayout_er);
        relativeLayout_er1 = (RelativeLayout) findViewById(R.id.relativeLayout_er1);
        relativeLayout_er2 = (RelativeLayout) findViewById(R.id.relativeLayout_er2);
        textview_exps = (TextView) findViewById(R.id.textview_exps);
        textview_exps1 = (TextView) findViewById(R.id.textview_exps1);
        textview_exps2 = (TextView) findViewById(R.id.textview_exps2);
        la_s = (LinearLayout) findViewById(R.id.la_s);
        la_s1 = (LinearLayout) findViewById(R.id.la_s1);
        la_s2 = (LinearLayout) findViewById(R.id.la_s2);
        line_chattime = (GifImageView) findViewById(R.id.line_chattime);
        mLineChart = (LineChart) findViewById(R.id.line_chat);
        mLineChart.setDrawBorders(true);
        // An empty no-data text keeps a chart blank until setData runs, instead of showing the
        // chart library's default message.
        mLineChart.setNoDataText("");
        line_chat_es = (LineChart) findViewById(R.id.line_chat_es);
        line_chat_es_eds = (LineChart) findViewById(R.id.line_chat_es_eds);
        line_chat_es_edstime = (GifImageView) findViewById(R.id.line_chat_es_edstime);

        line_chat_es_eds.setDrawBorders(true);
        line_chat_es_eds.setNoDataText("");
        line_chat_estime = (GifImageView) findViewById(R.id.line_chat_estime);

        line_chat_es.setDrawBorders(true);
        line_chat_es.setNoDataText("");
        shijian.setClickable(true);
        shijianed.setClickable(true);
        xuanze.setClickable(true);
        xuanzes.setClickable(true);
        xuanzes_haha.setClickable(true);
        // Each placeholder starts with the same image that the 2000 case picks for a null or "0"
        // reading. The screen therefore looks the same before and after an empty first reply.
        line_chattime.setBackgroundResource(R.mipmap.huxihaha);
        line_chat_estime.setBackgroundResource(R.mipmap.xinluhaha);
        line_chat_es_edstime.setBackgroundResource(R.mipmap.tidonghaha);
        // 1-second ticker feeding message 1 (msgKey1) to mHandler until the screen is destroyed.
        new Thread() {
            @Override
            public void run() {
                // The ticker runs until isDestroyed returns true. That check happens once per
                // second, so the thread ends within about a second after the screen is destroyed.
                while (!isDestroyed()) {
                    try {
                        // Sleeping before sending means the first tick, and so the first clock
                        // text in xuanzes_haha, comes about one second after creation.
                        Thread.sleep(1000);
                        mHandler.sendEmptyMessage(msgKey1);
                    } catch (Exception e) {
                        // An interrupted sleep is printed and the loop goes straight to its next
                        // isDestroyed check.
                        e.printStackTrace();
                    }
                }
            }

        }.start();
        // format3 formats the current moment to minute precision. For example, a start at 14:05
        // gives text ending in "14时05分", the same form the pickers and message 2 produce.
        final Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format3 = new SimpleDateFormat("yyyy年MM月dd日HH时mm分");
        format2 = format3.format(date.getTime());

        // Asks for live values once at start-up. The minute loop starts only when a tick lands on
        // second "00", so without this the screen would stay empty for up to a minute.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    reust = OkHttpClientManager.postAsString(
                            NetworkConnectionsUtils.bingtued,
                            new OkHttpClientManager.Param("user_id", user_id ),
                            new OkHttpClientManager.Param("time", format2 ));
                    Log.i("Date", "hahahahahh----------" + reust);
                    // obtainMessage takes a pooled Message whose target is handlers. sendMessage
                    // then delivers it to handlers on the UI thread even though this code runs on
                    // a worker thread.
                    Message message = handlers.obtainMessage();
                    message.what = 2000;
                    handlers.sendMessage(message);
                    Log.i("Date", "hahahahahh----------" + format2);

                } catch (Exception e) {

                    // If postAsString throws, the 2000 message is never sent, so the views keep
                    // their previous values.
                    e.printStackTrace();
                }

            }
        }).start();
        // Switches to the live-value view: GIF placeholders and value text are shown, charts are
        // hidden, and xuanzes is shown. It then opens a minute-level picker from 1990-01-01 to now.
        shijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing pause lets the minute loop post message 2 again. If the loop is parked
                // in onPause, it notices the change when its wait of up to 60 seconds ends,
                // because nothing in this class calls notify on lock.
                pause = false;
                // Live mode: the three GIF placeholders replace the charts, and the ep texts are
                // hidden while the value texts, their companions and the three layouts are shown.
                // xuanzes takes the place of both xuanze and the clock text xuanzes_haha.
                line_chattime.setVisibility(View.VISIBLE);
                line_chat_estime.setVisibility(View.VISIBLE);
                line_chat_es_edstime.setVisibility(View.VISIBLE);
                mLineChart.setVisibility(View.GONE);
                line_chat_es.setVisibility(View.GONE);
                line_chat_es_eds.setVisibility(View.GONE);
                view_hehes_ep1.setVisibility(View.GONE);
                view_hehes_ep2.setVisibility(View.GONE);
                view_hehes_ep.setVisibility(View.GONE);
                textcolorss_eds.setVisibility(View.VISIBLE);
                view_hehess_ed.setVisibility(View.VISIBLE);
                textcolorss_ed.setVisibility(View.VISIBLE);
                view_hehess.setVisibility(View.VISIBLE);
                textcolors.setVisibility(View.VISIBLE);
                view_hehes.setVisibility(View.VISIBLE);
                xuanze.setVisibility(View.GONE);
                xuanzes.setVisibility(View.VISIBLE);
                xuanzes_haha.setVisibility(View.GONE);
                relativeLayout_er.setVisibility(View.VISIBLE);
                relativeLayout_er1.setVisibility(View.VISIBLE);
                relativeLayout_er2.setVisibility(View.VISIBLE);
                // The two icons swap images to mark the active mode. Here it is ss_lan with
                // ls_bai; shijianed uses ss_bai with ls_lan.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ss_lan);
                shijian.setImageBitmap(bitmap);
                Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(), R.mipmap.ls_bai);
                shijianed.setImageBitmap(bitmap1);
                // The wheels open at the current time. The range ends at the moment of the click,
                // so minutes later than that cannot be picked.
                Calendar selectedDate = Calendar.getInstance();//系统当前时间
                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();

                startDate.set(1990, 0, 1);

                endDate.setTime(new Date());
                // A new picker is built on every click and stored in pvTime, replacing the one
                // from the previous click.
                pvTime = new TimePickerBuilder(VitaActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // getTimes gives minute precision. The same text is shown in xuanzes and
                        // sent as the requested time, so what the user sees is what the server
                        // receives.
                        xuanzes.setText(getTimes(date));

                        // trimsed is read back from the view, so the request sends exactly the
                        // text xuanzes displays.
                        trimsed = xuanzes.getText().toString().trim();
                        Log.i("Date", "hahahahahh-----11111-----" + shijian);
                        // postAsString returns the reply body as a String, so it waits for the
                        // network. Running it on a new thread keeps that wait off the UI thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Picked minutes go to bingtu, while start-up and minute-loop
                                    // requests go to bingtued with minute text. The 2000 case
                                    // parses both kinds of reply the same way.
                                    reust = OkHttpClientManager.postAsString(
                                            NetworkConnectionsUtils.bingtu,
                                            new OkHttpClientManager.Param("user_id", user_id ),
                                            new OkHttpClientManager.Param("time", trimsed));

                                    // Code 2000 routes the reply to the live-value case, which
                                    // shows placeholders and value texts rather than charts.
                                    Message message = handlers.obtainMessage();
                                    message.what = 2000;
                                    handlers.sendMessage(message);

                                    Log.i("sendMessage", "tttttttttt------22222-----tttttttttt"+reust);


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                }).setType(new boolean[]{true, true, true, true, true, false})
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setContentTextSize(18)//滚轮文字大小
                        .setTitleSize(20)//标题文字大小
                        .setTitleText("请选择时间")//标题文字
                        .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                        .isCyclic(true)//是否循环滚动

                        .setTitleColor(Color.BLACK)//标题文字颜色
                        .setSubmitColor(Color.BLACK)//确定按钮文字颜色
                        .setCancelColor(Color.BLACK)//取消按钮文字颜色
                        .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                        .setRangDate(startDate, endDate)//起始终止年月日设定
                        .setLabel("年", "月", "日", "时", "分", "")//默认设置为年月日时分秒
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .isDialog(true)//是否显示为对话框样式
                        .build();
                // setType turns on the year, month, day, hour and minute wheels and leaves seconds
                // off, matching getTimes. isDialog(true) shows the picker as a dialog, and
                // setOutSideCancelable(false) keeps a touch outside it from dismissing it.
                pvTime.show();
            }
        });

        tetxveiwfans_eds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second view that also closes the screen, with the same effect as the back
                // arrow.
                finish();
            }
        });
        // Tapping the selected-minute text reopens the minute picker. Unlike shijian, it leaves
        // pause, the charts, the GIF placeholders and the two icons untouched; it only resets the
        // text views and layouts to live mode.
        xuanzes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                view_hehes_ep1.setVisibility(View.GONE);
                view_hehes_ep2.setVisibility(View.GONE);
                view_hehes_ep.setVisibility(View.GONE);
                textcolorss_eds.setVisibility(View.VISIBLE);
                view_hehess_ed.setVisibility(View.VISIBLE);
                textcolorss_ed.setVisibility(View.VISIBLE);
                view_hehess.setVisibility(View.VISIBLE);
                textcolors.setVisibility(View.VISIBLE);
                view_hehes.setVisibility(View.VISIBLE);
                xuanze.setVisibility(View.GONE);
                xuanzes.setVisibility(View.VISIBLE);
                xuanzes_haha.setVisibility(View.GONE);
                relativeLayout_er.setVisibility(View.VISIBLE);
                relativeLayout_er1.setVisibility(View.VISIBLE);
                relativeLayout_er2.setVisibility(View.VISIBLE);
                Calendar selectedDate = Calendar.getInstance();//系统当前时间
                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();

                startDate.set(1990, 0, 1);

                endDate.setTime(new Date());
                // Same picker and request path as the one opened by shijian: bingtu, trimsed and
                // code 2000.
                pvTime = new TimePickerBuilder(VitaActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        xuanzes.setText(getTimes(date));
                        trimsed = xuanzes.getText().toString().trim();

                        Log.i("Date", "hahahahahh-----11111-----" + shijian);


                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Uses the same endpoint, parameters and reply code as
                                    // shijian's picker, so the handling in the 2000 case is
                                    // identical.
                                    reust = OkHttpClientManager.postAsString(
                                            NetworkConnectionsUtils.bingtu,
                                            new OkHttpClientManager.Param("user_id", user_id ),
                                            new OkHttpClientManager.Param("time", trimsed));
                                    Message message = handlers.obtainMessage();
                                    message.what = 2000;
                                    handlers.sendMessage(message);

                                    Log.i("sendMessage", "tttttttttt------22222-----tttttttttt"+reust);


                                } catch (Exception e) {

                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                }).setType(new boolean[]{true, true, true, true, true, false})
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setContentTextSize(18)//滚轮文字大小
                        .setTitleSize(20)//标题文字大小
                        .setTitleText("请选择时间")//标题文字
                        .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                        .isCyclic(true)//是否循环滚动

                        .setTitleColor(Color.BLACK)//标题文字颜色
                        .setSubmitColor(Color.BLACK)//确定按钮文字颜色
                        .setCancelColor(Color.BLACK)//取消按钮文字颜色
                        .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                        .setRangDate(startDate, endDate)//起始终止年月日设定
                        .setLabel("年", "月", "日", "时", "分", "")//默认设置为年月日时分秒
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .isDialog(true)//是否显示为对话框样式
                        .build();
                pvTime.show();
            }
        });
        // The ticking clock text also opens the minute picker. It hides itself and shows xuanzes,
        // so a picked minute replaces the clock until message 2 next writes the current minute
        // into xuanzes.
        xuanzes_haha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view_hehes_ep1.setVisibility(View.GONE);
                view_hehes_ep2.setVisibility(View.GONE);
                view_hehes_ep.setVisibility(View.GONE);
                textcolorss_eds.setVisibility(View.VISIBLE);
                view_hehess_ed.setVisibility(View.VISIBLE);
                textcolorss_ed.setVisibility(View.VISIBLE);
                view_hehess.setVisibility(View.VISIBLE);
                textcolors.setVisibility(View.VISIBLE);
                view_hehes.setVisibility(View.VISIBLE);
                xuanze.setVisibility(View.GONE);
                xuanzes.setVisibility(View.VISIBLE);
                xuanzes_haha.setVisibility(View.GONE);
                relativeLayout_er.setVisibility(View.VISIBLE);
                relativeLayout_er1.setVisibility(View.VISIBLE);
                relativeLayout_er2.setVisibility(View.VISIBLE);
                Calendar selectedDate = Calendar.getInstance();//系统当前时间
                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();

                startDate.set(1990, 0, 1);

                endDate.setTime(new Date());
                // Same builder settings and request as the other two minute pickers. Only the view
                // that opened it differs.
                pvTime = new TimePickerBuilder(VitaActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        xuanzes.setText(getTimes(date));
                        trimsed = xuanzes.getText().toString().trim();


                        Log.i("Date", "hahahahahh-----11111-----" + shijian);


                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    reust = OkHttpClientManager.postAsString(
                                            NetworkConnectionsUtils.bingtu,
                                            new OkHttpClientManager.Param("user_id", user_id ),
                                            new OkHttpClientManager.Param("time", trimsed));


                                    Message message = handlers.obtainMessage();
                                    message.what = 2000;
                                    handlers.sendMessage(message);

                                    Log.i("sendMessage", "tttttttttt------22222-----tttttttttt"+reust);


                                } catch (Exception e) {

                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                }).setType(new boolean[]{true, true, true, true, true, false})
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setContentTextSize(18)//滚轮文字大小
                        .setTitleSize(20)//标题文字大小
                        .setTitleText("请选择时间")//标题文字
                        .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                        .isCyclic(true)//是否循环滚动

                        .setTitleColor(Color.BLACK)//标题文字颜色
                        .setSubmitColor(Color.BLACK)//确定按钮文字颜色
                        .setCancelColor(Color.BLACK)//取消按钮文字颜色
                        .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                        .setRangDate(startDate, endDate)//起始终止年月日设定
                        .setLabel("年", "月", "日", "时", "分", "")//默认设置为年月日时分秒
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .isDialog(true)//是否显示为对话框样式
                        .build();

                // While this dialog is open, the one-second ticks keep updating xuanzes_haha even
                // though that view is hidden.
                pvTime.show();
            }
        });
        // Switches to the chart view and sets pause so the minute refresh loop parks on lock. It
        // then opens an hour-level picker whose reply (2200) fills the three line charts.
        shijianed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This must run before the minute loop checks the flag. Otherwise message 2
                // would keep refreshing the summary while charts are shown.
                pause = true;
                // Chart mode: charts replace the placeholders and the value texts, their
                // companions and the layouts are hidden. text_view_item is hidden here; no other
                // code in this class changes its visibility.
                line_chattime.setVisibility(View.GONE);
                line_chat_estime.setVisibility(View.GONE);
                line_chat_es_edstime.setVisibility(View.GONE);
                mLineChart.setVisibility(View.VISIBLE);
                line_chat_es.setVisibility(View.VISIBLE);
                line_chat_es_eds.setVisibility(View.VISIBLE);
                text_view_item.setVisibility(View.GONE);
                view_hehes_ep1.setVisibility(View.VISIBLE);
                view_hehes_ep2.setVisibility(View.VISIBLE);
                view_hehes_ep.setVisibility(View.VISIBLE);
                textcolorss_eds.setVisibility(View.GONE);
                view_hehess_ed.setVisibility(View.GONE);
                textcolorss_ed.setVisibility(View.GONE);
                view_hehess.setVisibility(View.GONE);
                textcolors.setVisibility(View.GONE);
                view_hehes.setVisibility(View.GONE);
                xuanze.setVisibility(View.VISIBLE);
                xuanzes.setVisibility(View.GONE);
                xuanzes_haha.setVisibility(View.GONE);
                relativeLayout_er.setVisibility(View.GONE);
                relativeLayout_er1.setVisibility(View.GONE);
                relativeLayout_er2.setVisibility(View.GONE);
                // Icon images are swapped the opposite way from shijian, so the tapped icon shows
                // the lan image.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ss_bai);
                shijian.setImageBitmap(bitmap);
                Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(), R.mipmap.ls_lan);
                shijianed.setImageBitmap(bitmap1);

                Calendar selectedDate = Calendar.getInstance();//系统当前时间

                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();

                // Same range as the minute pickers, from startDate up to the moment of the click.
                startDate.set(1990, 0, 1);
                endDate.setTime(new Date());

                // This picker has hour precision. Its choice is sent to bingtued and answered with
                // code 2200, which draws charts.
                pvTime = new TimePickerBuilder(VitaActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // getTime drops minutes and seconds. For example, a pick at 14:35 gives
                        // text ending in "14时", and that whole-hour text is what the request
                        // carries.
                        xuanze.setText(getTime(date));
                        // trims is the value the request thread reads. It captures the text at the
                        // moment of the pick, before any later change to xuanze.
                        trims = xuanze.getText().toString().trim();


                        Log.i("Date", "hahahahahh----------" + shijian);

                        trim = xuanze.getText().toString().trim();

                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // bingtued also serves the live requests, but those send
                                    // minute text and expect code 2000. Here it gets hour text and
                                    // the reply is routed to 2200.
                                    reust = OkHttpClientManager.postAsString(
                                            NetworkConnectionsUtils.bingtued,
                                            new OkHttpClientManager.Param("user_id", user_id ),
                                            new OkHttpClientManager.Param("time", trims));


                                    Message message = handlers.obtainMessage();
                                    // Code 2200 makes handlers draw each list present in the reply
                                    // into its chart.
                                    message.what = 2200;
                                    handlers.sendMessage(message);
                                    Log.i("sendMessage", "tttttttttt-----------tttttttttt"+reust);


                                } catch (Exception e) {

                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                }).setType(new boolean[]{true, true, true, true, false, false})
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setContentTextSize(18)//滚轮文字大小
                        .setTitleSize(20)//标题文字大小
                        .setTitleText("请选择时间")//标题文字
                        .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                        .isCyclic(true)//是否循环滚动

                        .setTitleColor(Color.BLACK)//标题文字颜色
                        .setSubmitColor(Color.BLACK)//确定按钮文字颜色
                        .setCancelColor(Color.BLACK)//取消按钮文字颜色
                        .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                        .setRangDate(startDate, endDate)//起始终止年月日设定
                        .setLabel("年", "月", "日", "时", "", "")//默认设置为年月日时分秒
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .isDialog(true)//是否显示为对话框样式
                        .build();
                // setType leaves the minute and second wheels off, and the labels for those two
                // columns are blank to match.
                pvTime.show();


            }
        });
        // Tapping the hour text reopens the hour picker. Unlike shijianed, it sets neither pause
        // nor the icons and charts. A 2200 reply still reveals each chart that has data, because
        // that case sets visibility itself.
        xuanze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view_hehes_ep1.setVisibility(View.VISIBLE);
                view_hehes_ep2.setVisibility(View.VISIBLE);
                view_hehes_ep.setVisibility(View.VISIBLE);

                textcolorss_eds.setVisibility(View.GONE);
                view_hehess_ed.setVisibility(View.GONE);
                textcolorss_ed.setVisibility(View.GONE);
                view_hehess.setVisibility(View.GONE);
                textcolors.setVisibility(View.GONE);
                view_hehes.setVisibility(View.GONE);
                xuanze.setVisibility(View.VISIBLE);
                xuanzes.setVisibility(View.GONE);
                xuanzes_haha.setVisibility(View.GONE);
                relativeLayout_er.setVisibility(View.GONE);
                relativeLayout_er1.setVisibility(View.GONE);
                relativeLayout_er2.setVisibility(View.GONE);
                Calendar selectedDate = Calendar.getInstance();//系统当前时间

                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();

                startDate.set(1990, 0, 1);
                endDate.setTime(new Date());

                pvTime = new TimePickerBuilder(VitaActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // Same formatting and request as shijianed's picker, so the reply goes
                        // through the 2200 case too.
                        xuanze.setText(getTime(date));
                        trims = xuanze.getText().toString().trim();


                        Log.i("Date", "hahahahahh----------" + shijian);

                        trim = xuanze.getText().toString().trim();

                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    reust = OkHttpClientManager.postAsString(
                                            NetworkConnectionsUtils.bingtued,
                                            new OkHttpClientManager.Param("user_id", user_id ),
                                            new OkHttpClientManager.Param("time", trims));
                                    Message message = handlers.obtainMessage();
                                    message.what = 2200;
                                    handlers.sendMessage(message);
                                    Log.i("sendMessage", "tttttttttt-----------tttttttttt"+reust);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                }).setType(new boolean[]{true, true, true, true, false, false})
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setContentTextSize(18)//滚轮文字大小
                        .setTitleSize(20)//标题文字大小
                        .setTitleText("请选择时间")//标题文字
                        .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                        .isCyclic(true)//是否循环滚动

                        .setTitleColor(Color.BLACK)//标题文字颜色
                        .setSubmitColor(Color.BLACK)//确定按钮文字颜色
                        .setCancelColor(Color.BLACK)//取消按钮文字颜色
                        .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                        .setRangDate(startDate, endDate)//起始终止年月日设定
                        .setLabel("年", "月", "日", "时", "", "")//默认设置为年月日时分秒
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .isDialog(true)//是否显示为对话框样式
                        .build();
                pvTime.show();
            }
        });
    }
    /**
     * Breath chart, drawn by initDataDay. Although it is declared here, onCreate assigns it before
     * any listener or handler can use it.
     */
    private LineChart mLineChart;
    /**
     * Set to true when the user switches to the chart view through shijianed, and back to false
     * through shijian. The loop started by intiviewSw checks this flag before each 60-second tick.
     */
    private volatile boolean pause = false;
    /** Set once intiviewSw has started its loop, so later whole minutes start no other. */
    private boolean looping = false;
    /**
     * Monitor used only by the loop started in intiviewSw so it can park itself while pause is
     * true.
     */
    private final Object lock = new Object();
    /**
     * Created while the Activity is constructed, which happens on the UI thread, so this Handler
     * runs its messages on the main Looper. The ticker and the minute loop only post codes to it.
     */
    private Handler mHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Message 1 comes once per second from the thread started in onCreate. Message 2 comes
            // once per minute from the loop started by intiviewSw.
            switch (msg.what){
                case msgKey1:
                    // Clock text at minute precision for xuanzes_haha. Because it is rewritten
                    // every second, a change of minute shows within about a second.
                    Long l = System.currentTimeMillis();
                    String str1 = "yyyy"+"年"+"MM"+"月"+"dd"+"日"+"HH"+"时"+"mm"+"分";
                    sysTimeStr = DateFormat.format(str1, l);
                    xuanzes_haha.setText(sysTimeStr);

                    // Formats the current time as "HH:mm:ss" and takes the seconds field. For
                    // example, "14:05:00" splits into ["14", "05", "00"], so index 2 is "00" and
                    // the minute loop starts if it is not running yet. Since the tick arrives about
                    // once per second, a given minute can be matched zero or one times.
                    CharSequence time = DateFormat.format("HH:mm:ss", System.currentTimeMillis());
                    String s = time.toString();
                    String substring = s.split(":")[2];
                    if(substring.equals("00")){
                        // Repeated whole-minute matches are harmless: intiviewSw returns at once
                        // when looping is already set.
                        intiviewSw();
                    }
                    break;
                // Message 2 comes once a minute from the loop. It resets xuanzes to the current
                // minute, replacing any picked minute, and schedules a fresh live request.
                case 2:
                    String str = "yyyy"+"年"+"MM"+"月"+"dd"+"日"+"HH"+"时"+"mm"+"分";

                    CharSequence xuanzes_hahas = DateFormat.format(str, System.currentTimeMillis());
                    xuanzes.setText(xuanzes_hahas);
                    // s1 has the same pattern as getTimes. It is fixed when message 2 is handled,
                    // not when the delayed task runs, so the request names the minute that
                    // triggered it.
                    String s1 = new SimpleDateFormat("yyyy年MM月dd日HH时mm分")
                            .format(System.currentTimeMillis());
                    Log.i("String"," ++++ =++ ===="+s1);

                    // This Handler is created on the UI thread, so the runnable runs there after
                    // 1000 ms and then starts a worker. The request therefore leaves about one
                    // second after the whole minute, still carrying s1.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //execute the task
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {

                                        reust = OkHttpClientManager.postAsString(
                                                NetworkConnectionsUtils.bingtued,
                                                new OkHttpClientManager.Param("user_id",
                                                        user_id ),
                                                new OkHttpClientManager.Param("time", s1 ));

                                        Log.i("Date", "hahahahahh----------" + reust);

                                        // The reply is handled by the 2000 case, like the start-up
                                        // request and the picked-minute requests.
                                        Message message = handlers.obtainMessage();
                                        message.what = 2000;

                                        handlers.sendMessage(message);


                                        Log.i("Date", "hahahahahh----------" + s1);


                                    } catch (Exception e) {

                                        e.printStackTrace();
                                    }

                                }
                            }).start();
                        }
                    }, 1000);
                    break;

            }
        }
        // Starts a background loop that posts message 2 to mHandler once every 60 seconds while
        // pause is false. While pause is true, the loop waits on lock a minute at a time and posts
        // nothing. This method is called from the message 1 branch whenever the seconds field
        // reads "00"; only the first call starts the loop, which ends once the screen is destroyed.
        private void intiviewSw() {
            // intiviewSw is called only from the tick case on the UI thread, so this check-and-set
            // of looping cannot race with another call.
            if (looping) return;
            looping = true;


            // The loop thread lives as long as the screen does. It is the only code that reads
            // pause off the UI thread.
            new Thread(){

                // Blocks this loop's thread on lock until another thread calls notify on the same
                // object. The wait sits inside synchronized(lock) because Object.wait requires the
                // caller to hold that object's monitor. Without it, wait throws
                // IllegalMonitorStateException, which the catch below would swallow, and the loop
                // would spin without sleeping.
                // It waits a minute at most, then the loop checks pause and the screen's end again.
                void onPause() {
                    synchronized (lock) {
                        try {
                            lock.wait(1000*60);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void run() {
                    // isDestroyed is checked once per cycle, after a sleep or wait of up to 60
                    // seconds. The thread can therefore outlive the screen by up to about a
                    // minute.
                    while (!isDestroyed()){

                        // pause is read here from a background thread but written on the UI thread
                        // in the shijianed and shijian click handlers. While it is true, the loop
                        // waits on lock instead of posting every minute.
                        if(pause){
                            onPause();
                            Log.i("text","  我在停了");
                        }else {

                            try {
                                // Posting before sleeping means the first message 2 goes out at
                                // the whole minute that started the loop. Later ones follow every
                                // 60 seconds plus the small time each cycle takes.
                                mHandler.sendEmptyMessage(2);
                                Log.i("text","  我在走   ");
                                Thread.sleep(1000*60);

                            } catch (Exception e) {
                                // An interrupt or other error skips the rest of this cycle, and
                                // the loop goes straight back to checking isDestroyed and pause.
                                e.printStackTrace();
                            }
                        }
                    }

                }
            }.start();

        }
    };
    /**
     * Second UI-thread Handler. It turns the text in reust into view changes, parsing reust as it
     * stands when each message is processed.
     */
    Handler handlers = new Handler() {
        // breath, heart and move hold the latest live values. The 2000 and 3000 cases overwrite
        // them on each reply.
        private String breath;
        private String heart;
        private String move;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Case 1100 parses reust as TakeZXModelds once per list. It reveals each chart
                // whose list is present and hides that chart's placeholder, but loads no data into
                // the chart.
                case 1100:
                    Log.i("reust", "IncomeBean .................99999999999999999999999999999999999..............." + "IncomeBean" + reust);
                    if (reust != null) {
                        Gson gson = new Gson();
                        TakeZXModelds getBean = gson.fromJson(reust, TakeZXModelds.class);
                        if(getBean!=null&&getBean.breath!=null){

                            mLineChart.setVisibility(View.VISIBLE);
                            line_chattime.setVisibility(View.GONE);
                        }
                    }
                    if (reust != null) {
                        Gson gson = new Gson();
                        TakeZXModelds getBean = gson.fromJson(reust, TakeZXModelds.class);
                        if(getBean!=null&&getBean.heart!=null){
                            line_chat_es.setVisibility(View.VISIBLE);
                            line_chat_estime.setVisibility(View.GONE);
                        }
                    }
                    if (reust != null) {
                        Gson gson = new Gson();
                        TakeZXModelds getBean = gson.fromJson(reust, TakeZXModelds.class);
                        if(getBean!=null&&getBean.move!=null){
                            line_chat_es_eds.setVisibility(View.VISIBLE);
                            line_chat_es_edstime.setVisibility(View.GONE);
                        }
                    }
                    break;
                // Live-value case: it hides the three charts, shows the placeholders, picks each
                // placeholder image from its value, fills the texts and sets the device status.
                case 2000:
                    if (reust != null) {
                        Gson gson=new Gson();
                        // An empty reply parses to null and is ignored before the fields are read.
                        TakeZXJAModelds getBeanes = gson.fromJson(reust, TakeZXJAModelds.class);
                        if (getBeanes == null) break;
                        breath = getBeanes.breath;
                        heart = getBeanes.heart;
                        move = getBeanes.move;
                        // bed sets the status text. "0" and "1" both show the online text and "1"
                        // also tints it blue, so "0" keeps whatever color the view already had.
                        // "2" shows the offline text in grey, and other values leave the text
                        // unchanged.
                        String bed=getBeanes.bed;
                        if(getBeanes!=null){
                            line_chat_es_eds.setVisibility(View.GONE);
                            line_chat_es_edstime.setVisibility(View.VISIBLE);
                            mLineChart.setVisibility(View.GONE);
                            line_chattime.setVisibility(View.VISIBLE);
                            line_chat_es.setVisibility(View.GONE);
                            line_chat_estime.setVisibility(View.VISIBLE);

                            textcolorss_eds.setText(move);

                            if(bed.equals("0")){
                                text_view_item.setText("设备在线");
                            }else {
                                if(bed.equals("1")){
                                    text_view_item.setText("设备在线");
                                    text_view_item.setTextColor(Color.parseColor("#65B1FC"));
                                }else {
                                    if(bed.equals("2")){
                                        text_view_item.setText("设备离线");
                                        text_view_item.setTextColor(Color.GRAY);

                                    }
                                }

                            }
                            // A null or "0" breath selects huxihaha. In the else branch breath is
                            // non-null, so the inner test is true and huxiha is used. For example,
                            // "0" gives huxihaha and "16" gives huxiha.
                            if(breath==null || breath.equals("0")){
                                line_chattime.setBackgroundResource(R.mipmap.huxihaha);
                            }else{
                                if(breath!="0"||breath!=null){
                                    line_chattime.setBackgroundResource(R.mipmap.huxiha);
                                }else{
                                    line_chattime.setBackgroundResource(R.mipmap.huxihaha);
                                }
                            }
                            // Same choice for heart: a null or "0" value gives xinluhaha, and any
                            // other value gives xindianha.
                            if(heart==null || heart.equals("0")){
                                line_chat_estime.setBackgroundResource(R.mipmap.xinluhaha);
                            }else{
                                if(heart!="0"||heart!=null){
                                    line_chat_estime.setBackgroundResource(R.mipmap.xindianha);
                                }else{
                                    line_chat_estime.setBackgroundResource(R.mipmap.xinluhaha);
                                }
                            }
                            // Same choice for move: a null or "0" value gives tidonghaha, and any
                            // other value gives tidongha.
                            if(move==null || move.equals("0")){
                                line_chat_es_edstime.setBackgroundResource(R.mipmap.tidonghaha);
                            }else{
                                if(move!="0"||move!=null){
                                    line_chat_es_edstime.setBackgroundResource(R.mipmap.tidongha);
                                }else{
                                    line_chat_es_edstime.setBackgroundResource(R.mipmap.tidonghaha);
                                }
                            }
                            // A null value passed to TextView.setText shows as empty text, so a
                            // missing reading blanks its text instead of printing "null".
                            textcolors.setText(breath);
                            textcolorss_ed.setText(heart);
                            textcolorss_eds.setText(move);

                        }




                    }
                    break;
                // Chart case: each list present in the reply reveals its chart, hides its
                // placeholder and is drawn. A missing list leaves that chart and its placeholder
                // as they were. For example, a reply with only heart redraws line_chat_es alone.
                case 2200:
                    Log.i("reust", "IncomeBean .................99999999999999999999999999999999999..............." + "IncomeBean" + reust);
                    if (reust != null) {
                        Gson gson = new Gson();
                        TakeZXModelds getBean = gson.fromJson(reust, TakeZXModelds.class);
                        if(getBean!=null&&getBean.breath!=null){

                            mLineChart.setVisibility(View.VISIBLE);
                            line_chattime.setVisibility(View.GONE);
                            // initDataDay receives the parsed list. Its formatter keeps a
                            // reference to the list, so the labels stay tied to this reply until
                            // the next setData.
                            initDataDay(getBean.breath);
                        }
                    }
                    if (reust != null) {
                        Gson gson = new Gson();
                        TakeZXModelds getBean = gson.fromJson(reust, TakeZXModelds.class);
                        if(getBean!=null&&getBean.heart!=null){
                            line_chat_es.setVisibility(View.VISIBLE);
                            line_chat_estime.setVisibility(View.GONE);
                            initDataDay1(getBean.heart);
                        }
                    }
                    if (reust != null) {
                        Gson gson = new Gson();
                        TakeZXModelds getBean = gson.fromJson(reust, TakeZXModelds.class);
                        if(getBean!=null&&getBean.move!=null){
                            line_chat_es_eds.setVisibility(View.VISIBLE);
                            line_chat_es_edstime.setVisibility(View.GONE);
                            initDataDay2(getBean.move);

                        }

                    }
                    break;
                // Case 3000 is like 2000 but also reads status. Visibility and texts change only
                // when move is present, and a placeholder image is reset only when its reading is
                // null or "0".
                case 3000:
                    if (reust != null) {
                        Gson gson=new Gson();
                        TakeZXJAModelds getBeanes = gson.fromJson(reust, TakeZXJAModelds.class);
                        breath = getBeanes.breath;
                        heart = getBeanes.heart;
                        move = getBeanes.move;
                        String status = getBeanes.status;

                        if(getBeanes!=null&&getBeanes.move!=null){
                            line_chat_es_eds.setVisibility(View.GONE);
                            line_chat_es_edstime.setVisibility(View.VISIBLE);
                            mLineChart.setVisibility(View.GONE);
                            line_chattime.setVisibility(View.VISIBLE);
                            line_chat_es.setVisibility(View.GONE);
                            line_chat_estime.setVisibility(View.VISIBLE);
                            textcolors.setText(breath);
                            textcolorss_ed.setText(heart);
                            if(breath==null || breath.equals("0")){
                                line_chattime.setBackgroundResource(R.mipmap.huxihaha);
                            }
                            if(heart==null || heart.equals("0")){
                                line_chat_estime.setBackgroundResource(R.mipmap.xinluhaha);
                            }
                            if(move==null || move.equals("0")){
                                line_chat_es_edstime.setBackgroundResource(R.mipmap.tidonghaha);
                            }

                        }


                        // Status "2" hides all three value texts, their companion views and the
                        // three textview_exps views. Other statuses leave their visibility
                        // unchanged.
                        if(status.equals("2")){
                            textcolors.setVisibility(View.GONE);
                            view_hehes.setVisibility(View.GONE);
                            textcolorss_ed.setVisibility(View.GONE);
                            view_hehess.setVisibility(View.GONE);
                            textcolorss_eds.setVisibility(View.GONE);
                            view_hehess_ed.setVisibility(View.GONE);
                            textview_exps.setVisibility(View.GONE);
                            textview_exps1.setVisibility(View.GONE);
                            textview_exps2.setVisibility(View.GONE);

                        }

                    }

                    break;


            }
        }



    };
    private YAxis leftYAxis;
    private YAxis rightYaxis;
    private XAxis xAxis;

    private LineChart line_chat;
    /**
     * Draws the breath list as one filled cubic line. x is the item's index and y is breathmsg,
     * and each x label comes from the item's xAxis text.
     */
    private void initDataDay(final ArrayList<TakeZXModeld> breath) {

        List<Entry> entries = new ArrayList<>();

        // For example, three items with breathmsg 12, 15 and 14 become the entries (0,12), (1,15)
        // and (2,14).
        for (int i = 0; i < breath.size(); i++) {
            Log.e("text", ".........float......." + i);
            entries.add(new Entry(i, breath.get(i).breathmsg));
        }
        // The formatter turns an axis position back into a list index by truncating it, so a label
        // at 1.6 would show item 1's text. The list is final so the formatter can keep reading it
        // after this method returns.
        final IAxisValueFormatter iAxisValueFormatter = new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                Log.e("texts", "............" + breath.get((int) value).xAxis);
                return breath.get((int) value).xAxis;

            }
        };
        // The formatter must be set on the same axis object that xAxis later refers to. getXAxis
        // returns the chart's own axis, so both refer to one object.
        mLineChart.getXAxis().setValueFormatter(iAxisValueFormatter);
        // 每一个LineDataSet代表一条线
        LineDataSet lineDataSet = new LineDataSet(entries, "");

        LineData data = new LineData(lineDataSet);
        // A disabled Description and legend leave only the line and axes. The data set's empty
        // label would not show in any case.
        Description description = new Description();
        description.setEnabled(false);
        mLineChart.getLegend().setEnabled(false);
        YAxis yAxisleft = mLineChart.getAxisLeft();
//设置右边Y轴不显示
        YAxis yAxisRight = mLineChart.getAxisRight();
        //不绘制网格背景
        mLineChart.setDrawGridBackground(false);
        //不绘制左右上的网络边界
        mLineChart.setDrawBorders(false);
        // 不可以拖动(防呆标准设定)
        mLineChart.setDragEnabled(false);
        // 可以触摸
        mLineChart.setTouchEnabled(true);

        // Animations of 2.5 s on y and 1.5 s on x replay each time a new hour is drawn.
        mLineChart.animateY(2500);
        mLineChart.animateX(1500);
        mLineChart.setDescription(description);
        // 设置表格右下角那个 Description 不显示

        final XAxis xAxis = mLineChart.getXAxis();
        //设置X轴位置为底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // setLabelCount(13, true) below forces 13 evenly spaced labels from minimum to maximum x.
        // For example, 25 items span 0 to 24, giving a label every 2 positions; each label's
        // position is truncated by the formatter.
        xAxis.setGranularity(1f);
        Log.e("text", "................" + breath.size());
//设置x轴显示的个数 可以看一下源码 效果和granularity属性一起   granularity属性是设置最小間隔，避免放大时重复显示一个值。
        xAxis.setLabelCount(13, true);
        //设置x轴显示最小值（0点位置显示）
        xAxis.setAxisMinimum(0);
        //设置x轴每个点的间隔（x轴显示0,1,2,3,4  而不是0，0.5，1.0，1.5）
        xAxis.setGranularity(1f);
        //不绘制网格线
        xAxis.setDrawGridLines(false);
//设置右边Y轴不绘制网络线
        yAxisRight.setDrawGridLines(false);
        // Dashed horizontal grid lines on the left axis. That axis starts at 0, so readings of 0
        // sit on the bottom edge.
        yAxisleft.setDrawGridLines(true);
//        设置虚线
        yAxisleft.enableGridDashedLine(10f, 10f, 0f);
        //设置右侧yAxis  Enabled   false  不显示数据
        yAxisRight.setEnabled(false);
        //设置数据框下限
        yAxisleft.setAxisMinimum(0);
//        设置右边Y轴数据显示框下限
        yAxisRight.setAxisMinimum(0);
        // White background with no grid fill behind the plot area.
        mLineChart.setBackgroundColor(Color.WHITE);
        mLineChart.setDrawGridBackground(false);
        // The area under the line is filled, and CUBIC_BEZIER smooths the curve between points.
        lineDataSet.setDrawFilled(true);
        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(15.f);
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        // setData replaces whatever an earlier pick drew, and invalidate triggers the redraw.
        mLineChart.setData(data);
        mLineChart.invalidate();


    }
    /**
     * Same layout as initDataDay, but for line_chat_es, with hrmsg as y.
     */
    private void initDataDay1(final ArrayList<TakeZXModeld1> heart) {

        List<Entry> entries = new ArrayList<>();

        // Same mapping as initDataDay: index as x and hrmsg as y. For example, hrmsg 70 and 72
        // give (0,70) and (1,72).
        for (int i = 0; i < heart.size(); i++) {
            Log.e("text", ".........float......." + i);
            entries.add(new Entry(i, heart.get(i).hrmsg));
        }
        // The same truncating index lookup as initDataDay, reading xAxis from the heart list.
        final IAxisValueFormatter iAxisValueFormatter = new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                Log.e("texts", "............" + heart.get((int) value).xAxis);
                return heart.get((int) value).xAxis;

            }
        };
        // Same axis setup as initDataDay, applied to line_chat_es.
        line_chat_es.getXAxis().setValueFormatter(iAxisValueFormatter);
        // 每一个LineDataSet代表一条线
        LineDataSet lineDataSet = new LineDataSet(entries, "");
        LineData data = new LineData(lineDataSet);
        Description description = new Description();
        description.setEnabled(false);
        line_chat_es.getLegend().setEnabled(false);
        YAxis yAxisleft = line_chat_es.getAxisLeft();
//设置右边Y轴不显示
        YAxis yAxisRight = line_chat_es.getAxisRight();
        //不绘制网格背景
        line_chat_es.setDrawGridBackground(false);
        //不绘制左右上的网络边界
        line_chat_es.setDrawBorders(false);
        // 不可以拖动(防呆标准设定)
        line_chat_es.setDragEnabled(false);
        // 可以触摸
        line_chat_es.setTouchEnabled(true);

        line_chat_es.animateY(2500);
        line_chat_es.animateX(1500);
        line_chat_es.setDescription(description);
        // 设置表格右下角那个 Description 不显示

        final XAxis xAxis = line_chat_es.getXAxis();
        //设置X轴位置为底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        Log.e("text", "................" + heart.size());
//设置x轴显示的个数 可以看一下源码 效果和granularity属性一起   granularity属性是设置最小間隔，避免放大时重复显示一个值。
        xAxis.setLabelCount(13, true);
        //设置x轴显示最小值（0点位置显示）
        xAxis.setAxisMinimum(0);
        //设置x轴每个点的间隔（x轴显示0,1,2,3,4  而不是0，0.5，1.0，1.5）
        xAxis.setGranularity(1f);
        //不绘制网格线
        xAxis.setDrawGridLines(false);
//设置右边Y轴不绘制网络线
        yAxisRight.setDrawGridLines(false);
        yAxisleft.setDrawGridLines(true);
//        设置虚线
        yAxisleft.enableGridDashedLine(10f, 10f, 0f);
        //设置右侧yAxis  Enabled   false  不显示数据
        yAxisRight.setEnabled(false);
        //设置数据框下限
        yAxisleft.setAxisMinimum(0);
//        设置右边Y轴数据显示框下限
        yAxisRight.setAxisMinimum(0);
        line_chat_es.setBackgroundColor(Color.WHITE);
        line_chat_es.setDrawGridBackground(false);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(15.f);
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        // Replaces the heart chart's data from any earlier pick, then redraws.
        line_chat_es.setData(data);
        line_chat_es.invalidate();


    }
    /**
     * Same layout as initDataDay, for line_chat_es_eds with movemsg as y. Its data set is labelled
     * 体动值, but the legend is disabled, so the label does not appear.
     */
    private void initDataDay2(final ArrayList<TakeZXModeld2> move) {

        List<Entry> entries = new ArrayList<>();

        for (int i = 0; i < move.size(); i++) {
            Log.e("text", ".........float......." + i);
            // For example, movemsg values 0 and 3 become the entries (0,0) and (1,3).
            entries.add(new Entry(i, move.get(i).movemsg));
        }
        final IAxisValueFormatter iAxisValueFormatter = new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The same truncating index lookup, reading xAxis from the move list.
                Log.e("texts", "............" + move.get((int) value).xAxis);
                return move.get((int) value).xAxis;

            }
        };
        line_chat_es_eds.getXAxis().setValueFormatter(iAxisValueFormatter);
        // 每一个LineDataSet代表一条线
        LineDataSet lineDataSet = new LineDataSet(entries, "体动值");
        LineData data = new LineData(lineDataSet);
        Description description = new Description();
        description.setEnabled(false);
        line_chat_es_eds.getLegend().setEnabled(false);
        YAxis yAxisleft = line_chat_es_eds.getAxisLeft();
//设置右边Y轴不显示
        YAxis yAxisRight = line_chat_es_eds.getAxisRight();
        //不绘制网格背景
        line_chat_es_eds.setDrawGridBackground(false);
        //不绘制左右上的网络边界
        line_chat_es_eds.setDrawBorders(false);
        // 不可以拖动(防呆标准设定)
        line_chat_es_eds.setDragEnabled(false);
        // 可以触摸
        line_chat_es_eds.setTouchEnabled(true);

        line_chat_es_eds.animateY(2500);
        line_chat_es_eds.animateX(1500);
        line_chat_es_eds.setDescription(description);
        // 设置表格右下角那个 Description 不显示

        final XAxis xAxis = line_chat_es_eds.getXAxis();
        //设置X轴位置为底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        Log.e("text", "................" + move.size());
//设置x轴显示的个数 可以看一下源码 效果和granularity属性一起   granularity属性是设置最小間隔，避免放大时重复显示一个值。
        xAxis.setLabelCount(13, true);
        //设置x轴显示最小值（0点位置显示）
        xAxis.setAxisMinimum(0);
        //设置x轴每个点的间隔（x轴显示0,1,2,3,4  而不是0，0.5，1.0，1.5）
        xAxis.setGranularity(1f);
        //不绘制网格线
        xAxis.setDrawGridLines(false);
//设置右边Y轴不绘制网络线
        yAxisRight.setDrawGridLines(false);
        yAxisleft.setDrawGridLines(true);
//        设置虚线
        yAxisleft.enableGridDashedLine(10f, 10f, 0f);
        //设置右侧yAxis  Enabled   false  不显示数据
        yAxisRight.setEnabled(false);
        //设置数据框下限
        yAxisleft.setAxisMinimum(0);
//        设置右边Y轴数据显示框下限
        yAxisRight.setAxisMinimum(0);
        line_chat_es_eds.setBackgroundColor(Color.WHITE);
        line_chat_es_eds.setDrawGridBackground(false);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(15.f);
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        // Replaces the movement chart's data from any earlier pick, then redraws.
        line_chat_es_eds.setData(data);
        line_chat_es_eds.invalidate();


    }

    //格式化时间
    private  String getTimes(Date date){//可根据需要自行截取数据显示

        Log.d("getTime()", "choice date millis: " + date.getTime());
        // A new formatter per call, using the default locale and time zone. The pattern matches
        // format2 and the message 2 text, so picked and automatic minutes are sent in the same
        // form. For example, 14:05 ends in "14时05分".
        SimpleDateFormat  format = new SimpleDateFormat("yyyy年MM月dd日HH时mm分");
        return format.format(date);
    }
    private  String getTime(Date date){//可根据需要自行截取数据显示

        Log.d("getTime()", "choice date millis: " + date.getTime());
        // Hour precision: minutes and seconds are dropped. For example, 09:50 yields text ending
        // in "09时".
        SimpleDateFormat  format = new SimpleDateFormat("yyyy年MM月dd日HH时");
        return format.format(date);
    }
}
