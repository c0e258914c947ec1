/*
 * Shows one user's breath, heart and movement readings for a given minute, with a live clock, a
 * time picker and pull-to-refresh. initView builds everything: it picks the user id, sets up two
 * handlers, and starts background threads that tick the clock each second and ask for fresh data
 * each minute. Every request posts the user id and a minute-precision time string to the bingtu
 * endpoint on a worker thread. The worker stores the reply text in the shared reust field, then
 * sends a code to handlers, which parses the reply with Gson and sets each reading's image and
 * number. Code 3000 carries live and initial replies and 2000 carries replies for a picked time;
 * handlers must be assigned before any worker sends, which is why the first request is started
 * last.
 */
package com.example.anshirui.wisdom.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.anshirui.wisdom.Molde.TakeZXJAModelds;
import com.example.anshirui.wisdom.R;
import com.example.anshirui.wisdom.refresh.RefreshHelper;
import com.example.anshirui.wisdom.refresh.RefreshView;
import com.example.anshirui.wisdom.utils.NetworkConnectionsUtils;
import com.example.anshirui.wisdom.utils.OkHttpClientManager;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import pl.droidsonroids.gif.GifImageView;

/**
 * Relies on mActivity from BaseDiscoverFragment for preferences, the refresh header, the UI thread
 * and the picker; initView is the only override here and returns the inflated root with all
 * listeners and threads already running.
 */
public class Rtfragment extends BaseDiscoverFragment {

    private LineChart mLineChart;
    private TextView xuanze;
    private TextView xuanzes;
    private TextView shijian;
    private TextView shijianed;
    /**
     * Live clock label, rewritten by the timer messages; tapping it opens the picker.
     */
    private TextView xuanzes_haha;
    /**
     * Label for a picked or passed-in time; the code shows either it or the live label, never both
     * after a switch.
     */
    private TextView xuanzes_haha_ed;
    private TimePickerView pvTime;
    private TimePickerView pvCustomTime;
    private String trims;
    private TimePickerView pvCustomLunar;
    /**
     * Main-thread handler for reply codes 2000 and 3000; assigned late in initView, after the
     * threads that will use it are defined but before any of them can send.
     */
    private Handler handlers;
    /**
     * Raw reply text of the most recent request. Every worker writes it before sending its code,
     * and handlers reads it only when the message is handled, so with two requests in flight both
     * messages show whichever reply arrived last.
     */
    private String reust;
    /**
     * Handler for the timer codes: msgKey1 ticks the clock label and 2 switches back to live time
     * and starts a request.
     */
    private Handler mHandler;
    private LineChart line_chat;
    private LineChart line_chat_es;
    private LineChart line_chat_es_eds;
    /**
     * Status images for breath, heart and move, each switched between an active and an idle
     * background by the reply handler.
     */
    private GifImageView line_chattime;
    private GifImageView line_chat_estime;
    private GifImageView line_chat_es_edstime;
    private View view;
    private TextView textcolors;
    private TextView textcolorss_ed;
    private TextView textcolorss_eds;
    private String format;
    private String trim;
    /**
     * Picked time, read back from the picked label, as sent with the picker's request.
     */
    private String trimsed;
    private TextView view_hehes;
    private TextView view_hehess;
    private TextView view_hehes_ep;//跟随的平行线
    private TextView view_hehess_ed;//view_hehess_ed绿色的平行线
    private TextView view_hehes_ep1;//跟随的平行线
    private TextView view_hehes_ep2;//跟随的平行线
    private ImageView iamneheh_views;
    private ImageView iv_back_ed;
    private YAxis leftYAxis;
    private YAxis rightYaxis;
    private XAxis xAxis;
    private RelativeLayout relativeLayout_er;
    private RelativeLayout relativeLayout_er1;
    private RelativeLayout relativeLayout_er2;
    private TextView textview_exps;
    private TextView textview_exps1;
    private TextView textview_exps2;
    private TextView textview_hell_texe;
    /**
     * Time string taken once at view creation and sent by the first request only; later requests
     * build their own string.
     */
    private String formats;
    private RefreshView rv_refresh;
    private String format2;
    /**
     * User id sent with every request; set once in initView from the host intent or from
     * preferences.
     */
    private String user_id;

    @Override
    public View initView() {
        // Inflated without a parent; this root is returned as the fragment's view and every widget
        // below is looked up in it.
        view = View.inflate(getContext(), R.layout.rt_fragment, null);
        SharedPreferences user_info = mActivity.getSharedPreferences("user_info", Activity.MODE_PRIVATE);
        Bundle arguments = getArguments();
        // The ur_id argument only chooses the source: when present, the id is read from the host
        // activity's intent extra of the same name, not from the arguments.
        String ur_id = (String) arguments.get("ur_id");
        if (ur_id != null)
        {
            Intent intent = getActivity().getIntent();
            user_id = intent.getStringExtra("ur_id");
        }else
        {

            // Falls back to the stored login id.
            user_id = user_info.getString("user_id",user_id);
        }
        // Created with no looper argument, so it is bound to the thread running initView; the
        // timer threads post here so that label changes happen on that thread and not on theirs.
        mHandler = new Handler()
        {
            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Sent every second, but the pattern stops at minutes, so of the sixty ticks
                    // in a minute only the one after the minute turns actually changes the text.
                    case msgKey1:
                        long sysTime = System.currentTimeMillis();
                        CharSequence sysTimeStr = DateFormat.format("yyyy年MM月dd日HH时mm分", sysTime);
                        xuanzes_haha.setText(sysTimeStr);
                        break;

                    // Sent by each minute thread: returns to live mode by showing the clock and
                    // hiding the picked label, so a picked time stays on screen only until the
                    // next minute tick.
                    case 2:
                        xuanzes_haha.setVisibility(View.VISIBLE);
                        xuanzes_haha_ed.setVisibility(View.GONE);
                        long sysTime2 = System.currentTimeMillis();
                        CharSequence sysTimeStr2 = DateFormat.format("yyyy年MM月dd日HH时mm分", sysTime2);
                        xuanzes_haha.setText(sysTimeStr2);
                        // The request time is fixed here, when the message is handled; the send
                        // itself waits 1000 ms on a handler of this same thread and then runs on a
                        // new worker, replying as code 3000.
                        final String format = new SimpleDateFormat("yyyy年MM月dd日HH时mm分").format(new Date(System.currentTimeMillis()).getTime());
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // postAsString blocks until the reply arrives, which
                                            // is why it runs on its own thread rather than inside
                                            // the delayed runnable.
                                            reust = OkHttpClientManager.postAsString(NetworkConnectionsUtils.bingtu,
                                                    new OkHttpClientManager.Param("user_id", user_id),
                                                    new OkHttpClientManager.Param("time",format));
                                            Log.i("Date", "hahahahahh----------"+ reust);
                                            Message message = handlers.obtainMessage();
                                            message.what =3000;
                                            handlers.sendMessage(message);
                                            Log.i("Date", "hahahahahh----------"+ format);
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


        };
        //子线程
        new Thread()
        {
            // Ticks once a second while the fragment is added; an interrupt is only logged before
            // the loop continues.
            public void run() {
                while(isAdded())
                {
                    try {
                        Thread.sleep(1000);
                        mHandler.sendEmptyMessage(msgKey1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }.start();

        //led显示图标字体
        textcolorss_ed = (TextView) view.findViewById(R.id.textcolorss_ed);
        textcolorss_eds = (TextView) view.findViewById(R.id.textcolorss_eds);
        //led显示图标绿色平行线
        view_hehess_ed = (TextView) view.findViewById(R.id.view_hehess_ed);
        //led显示图标跟随平行线
        view_hehes_ep2 = (TextView) view.findViewById(R.id.view_hehes_ep2);
        view_hehess = (TextView) view.findViewById(R.id.view_hehess);
        //led显示图标跟随平行线
        view_hehes_ep1 = (TextView) view.findViewById(R.id.view_hehes_ep1);

        // Pull-to-refresh container; its helper below supplies the header and repeats the live
        // request when a refresh starts.
        rv_refresh = (RefreshView) view.findViewById(R.id.rv_refresh);
        shijian = (TextView) view.findViewById(R.id.shijian);
        //选择时间
        xuanze = (TextView) view.findViewById(R.id.xuanze);
        shijianed = (TextView) view.findViewById(R.id.shijianed);
         //生成的时间
        xuanzes_haha = (TextView) view.findViewById(R.id.xuanzes_haha);
         //led显示图标字体
        textcolors = (TextView) view.findViewById(R.id.textcolors);
        //跟随显示线
        view_hehes = (TextView) view.findViewById(R.id.view_hehes);

        view_hehes_ep = (TextView) view.findViewById(R.id.view_hehes_ep);
        relativeLayout_er = (RelativeLayout) view.findViewById(R.id.relativeLayout_er);
        relativeLayout_er1 = (RelativeLayout) view.findViewById(R.id.relativeLayout_er1);
        relativeLayout_er2 = (RelativeLayout) view.findViewById(R.id.relativeLayout_er2);
         //跟随显示线的数字显示
        textview_exps = (TextView) view.findViewById(R.id.textview_exps);

        textview_exps1 = (TextView) view.findViewById(R.id.textview_exps1);

        textview_exps2 = (TextView) view.findViewById(R.id.textview_exps2);
         //保存的选择时间
        xuanzes_haha_ed = (TextView) view.findViewById(R.id.xuanzes_haha_ed);

        line_chattime = (GifImageView) view.findViewById(R.id.line_chattime);
        line_chat_estime = (GifImageView) view.findViewById(R.id.line_chat_estime);
        line_chat_es_edstime = (GifImageView) view.findViewById(R.id.line_chat_es_edstime);

         //初始化的时间
        SimpleDateFormat df1 = new SimpleDateFormat("yyyy年MM月dd日HH时mm分");// 设置日期格式
        // Formats the same pattern as the clock, so the first request asks for the current minute.
        formats = df1.format(new Date(System.currentTimeMillis()).getTime()); // new Date()为获取当前系统时间
        // Started once handlers below is stored, so the first reply has a handler to go to.
        final Thread first = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    reust = OkHttpClientManager.postAsString(NetworkConnectionsUtils.bingtu,
                            new OkHttpClientManager.Param("user_id", user_id),
                            new OkHttpClientManager.Param("time", formats));
                    Log.i("Date", "hahahahahh----------" + reust);
                    Message message = handlers.obtainMessage();
                    message.what = 3000;
                    handlers.sendMessage(message);
                    Log.i("Date", "hahahahahh----------" + format);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //子线程
        new Thread()
        {
            // Requests fresh data every 60 000 ms (one minute) through message 2. Like the clock
            // thread, it stops once the fragment is no longer added.
            public void run() {
                while(isAdded())
                {
                    try {
                        Thread.sleep(60000);
                        mHandler.sendEmptyMessage(2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }.start();
        // The helper supplies the header view, its heights, and what to do on each refresh state.
        rv_refresh.setRefreshHelper(new RefreshHelper() {
            @Override
            public View onInitRefreshHeaderView() {
                return LayoutInflater.from(mActivity).inflate(R.layout.refresh_head, null);
            }

            @Override
            public boolean onInitRefreshHeight(int height) {
                // A resting height of 0 hides the header; while refreshing and at the release
                // point it takes the header's measured height, so the whole header shows.
                rv_refresh.setRefreshNormalHeight(0);
                rv_refresh.setRefreshingHeight(rv_refresh.getOriginRefreshHeight()); //正在刷新状态的高度和头布局高度一样
                rv_refresh.setRefreshArrivedStateHeight(rv_refresh.getOriginRefreshHeight());
                return false;
            }

            @Override
            public void onRefreshStateChanged(View headerView, int refreshState) {
                TextView tv_head = (TextView) headerView.findViewById(R.id.tv_head);
                // States 1 to 4 are normal, pulling down, release to refresh, and refreshing; only
                // state 4 does any work beyond setting the header text.
                switch (refreshState) {
                    case 1:
                        tv_head.setText("正常状态");
                        break;
                    case 2:
                        tv_head.setText("下拉刷新");
                        break;
                    case 3:
                        tv_head.setText("松开刷新");
                        break;
                    case 4:
                        tv_head.setText("正在刷新");
                        // The worker only waits 1000 ms and then hands back to the UI thread,
                        // where the header closes and the clock text updates; the request follows
                        // 1000 ms after that as code 3000. Unlike message 2, this path leaves
                        // label visibility as it is.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(1000);
                                    mActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            rv_refresh.onCompleteRefresh();
                                            long sysTime2 = System.currentTimeMillis();
                                            CharSequence sysTimeStr2 = DateFormat.format("yyyy年MM月dd日HH时mm分", sysTime2);
                                            xuanzes_haha.setText(sysTimeStr2);
                                            final String format = new SimpleDateFormat("yyyy年MM月dd日HH时mm分").format(new Date(System.currentTimeMillis()).getTime());
                                            new Handler().postDelayed(new Runnable() {
                                                public void run() {
                                                    new Thread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            try {
                                                                // Same request as the live paths, sent with the time
                                                                // captured when the header closed.
                                                                reust = OkHttpClientManager.postAsString(NetworkConnectionsUtils.bingtu,
                                                                        new OkHttpClientManager.Param("user_id", user_id),
                                                                        new OkHttpClientManager.Param("time",format));
                                                                Log.i("Date", "hahahahahh----------"+ reust);
                                                                Message message = handlers.obtainMessage();
                                                                message.what =3000;
                                                                handlers.sendMessage(message);
                                                                Log.i("Date", "hahahahahh----------"+ format);
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    }).start();
                                                }
                                            }, 1000);

                                        }
                                    });
                                } catch (InterruptedException e) {
                                }
                            }
                        }).start();

                        break;
                }

            }
        });

        // Tapping the live clock opens the picker and swaps in the label that holds the picked
        // time. Each tap also starts one more minute thread, so n taps give n+1 minute refreshes
        // per minute while the fragment is added.
        xuanzes_haha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xuanzes_haha.setVisibility(View.GONE);
                xuanzes_haha_ed.setVisibility(View.VISIBLE);
                new Thread()
                {
                    public void run() {
                        while (isAdded())
                        {
                            try {
                                Thread.sleep(60000);
                                mHandler.sendEmptyMessage(2);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }.start();
                //当前时间
                Calendar instance = Calendar.getInstance();
                //起始时间
                Calendar instance1 = Calendar.getInstance();
                //终止时间
                Calendar instance2 = Calendar.getInstance();
                //设置时间
                instance1.set(1990, 0, 1);
                // Calendar months count from 0, so the start above is day 1 of January 1990 at the
                // current time of day; the end is the moment of the tap, so later times cannot be
                // chosen.
                instance2.setTime(new Date());

                // A new picker is built on every tap; the chosen date goes through getTimes, so
                // the request uses the same minute format as the live clock and the first request.
                pvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        xuanzes_haha_ed.setText(getTimes(date));
                        // The label text is read back and trimmed rather than reusing the
                        // formatted string, so what is sent always matches what is shown.
                        trimsed  = xuanzes_haha_ed.getText().toString().trim();
                        Log.i("Date", "hahahahahh-----11111-----"+ String.valueOf(shijian));
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    reust = OkHttpClientManager.postAsString(NetworkConnectionsUtils.bingtu,
                                            new OkHttpClientManager.Param("user_id", user_id),
                                            new OkHttpClientManager.Param("time", trimsed));
                                    Message message = handlers.obtainMessage();
                                    // Replies for a picked time use code 2000, which updates the
                                    // readings without looking at the status field.
                                    message.what = 2000;
                                    handlers.sendMessage(message);
                                    Log.i("sendMessage", "tttttttttt------22222-----tttttttttt" + reust);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();

                    }
                })
                        .setType(new boolean[]{true, true, true, true, true, false})//分别对应年月日时分秒
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setContentTextSize(18)//滚轮文字大小
                        .setTitleSize(20)//标题文字大小
                        .setTitleText("请选择时间")//标题文字
                        .setOutSideCancelable(false)//点击控件外部范围时，是否取消显示
                        .isCyclic(true)//是否循环滚动
                        .setTitleColor(Color.BLACK)//标题文字颜色
                        .setSubmitColor(Color.BLACK)//确定按钮文字颜色
                        .setCancelColor(Color.BLACK)//取消按钮文字颜色
                        .setDate(instance)//默认选中当前时间
                        .setRangDate(instance1, instance2)//起始终止年月日设定
                        .setLabel("年","月","日","时","分","")//年月日时分的标签
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .isDialog(true)//是否显示为对话框样式
                        .build();
                // The dialog cannot be dismissed by tapping outside it, so the user must confirm
                // or cancel.
                pvTime.show();
            }
        });


        //处理请求结果
        handlers = new Handler() {

            // Last parsed readings, kept on the handler between messages.
            private String heart;
            private String breath;
            private String move;

            public void handleMessage(Message msg) {
                switch (msg.what)
                {
                    // Picked-time reply: parsed and shown whatever status the reply carries, as
                    // long as some reply text is present.
                    case 2000:

                        if (reust != null)
                        {
                            Gson gson = new Gson();
                            // Gson maps the JSON reply to TakeZXJAModelds, whose breath, heart,
                            // move and status fields are read as strings.
                            TakeZXJAModelds takeZXJAModelds =  gson.fromJson(reust,TakeZXJAModelds.class);
                            breath = takeZXJAModelds.breath;
                            heart = takeZXJAModelds.heart;
                            move = takeZXJAModelds.move;
                            if (takeZXJAModelds != null) {

                                    // Each reading chooses its image by comparing its text with
                                    // "0": any other value, such as "72", sets the active image
                                    // (huxiha, xindianha, tidongha), and exactly "0" sets the idle
                                    // one (huxihaha, xinluhaha, tidonghaha).
                                    if (!breath.equals("0")) {
                                        String name = breath;
                                        if (name != null) {
                                            if (name != "0" || name != null) {
                                                line_chattime.setBackgroundResource(R.mipmap.huxiha);
                                            }
                                        } else {
                                            line_chattime.setBackgroundResource(R.mipmap.huxihaha);
                                        }

                                    } else {
                                        line_chattime.setBackgroundResource(R.mipmap.huxihaha);

                                    }

                                    if (!heart.equals("0")) {
                                        String name = heart;
                                        if (name != null) {
                                            if (name != "0" || name != null) {
                                                line_chat_estime.setBackgroundResource(R.mipmap.xindianha);
                                            }
                                        } else {
                                            line_chat_estime.setBackgroundResource(R.mipmap.xinluhaha);
                                        }
                                    } else {
                                        line_chat_estime.setBackgroundResource(R.mipmap.xinluhaha);
                                    }

                                    if (!move.equals("0")) {
                                        String name = move;
                                        if (name != null) {
                                            if (name != "0" || name != null) {
                                                line_chat_es_edstime.setBackgroundResource(R.mipmap.tidongha);
                                            }
                                        } else {
                                            line_chat_es_edstime.setBackgroundResource(R.mipmap.tidonghaha);
                                        }
                                    } else {
                                        line_chat_es_edstime.setBackgroundResource(R.mipmap.tidonghaha);
                                    }

                                // Numbers are shown as received, with no unit or formatting added.
                                textcolors.setText(breath);
                                textcolorss_ed.setText(heart);
                                textcolorss_eds.setText(move);
                            }

                        }

                        break;

                    // Live and initial replies: the readings change on screen only when status is
                    // "1"; any other status leaves the previous images and numbers in place.
                    case 3000:
                        if (reust != null)
                        {
                            Gson gson = new Gson();
                            TakeZXJAModelds takeZXJAModelds =  gson.fromJson(reust,TakeZXJAModelds.class);
                            // Readings are stored on the handler before the status check, so even
                            // a reply that is not shown replaces the kept values.
                            breath = takeZXJAModelds.breath;
                            heart = takeZXJAModelds.heart;
                            move = takeZXJAModelds.move;
                            String status = takeZXJAModelds.status;
                            if (status.equals("1")) {
                                if (takeZXJAModelds != null) {
                                    if (!breath.equals("0")) {
                                        String name = breath;
                                        if (name != null) {
                                            if (name != "0" || name != null) {
                                                line_chattime.setBackgroundResource(R.mipmap.huxiha);
                                            }
                                        } else {
                                            line_chattime.setBackgroundResource(R.mipmap.huxihaha);
                                        }

                                    } else {
                                        line_chattime.setBackgroundResource(R.mipmap.huxihaha);

                                    }

                                    if (!heart.equals("0")) {
                                        String name = heart;
                                        if (name != null) {
                                            if (name != "0" || name != null) {
                                                line_chat_estime.setBackgroundResource(R.mipmap.xindianha);
                                            }
                                        } else {
                                            line_chat_estime.setBackgroundResource(R.mipmap.xinluhaha);
                                        }
                                    } else {
                                        line_chat_estime.setBackgroundResource(R.mipmap.xinluhaha);
                                    }

                                    if (!move.equals("0")) {
                                        String name = move;
                                        if (name != null) {
                                            if (name != "0" || name != null) {
                                                line_chat_es_edstime.setBackgroundResource(R.mipmap.tidongha);
                                            }
                                        } else {
                                            line_chat_es_edstime.setBackgroundResource(R.mipmap.tidonghaha);
                                        }
                                    } else {
                                        line_chat_es_edstime.setBackgroundResource(R.mipmap.tidonghaha);
                                    }


                                    textcolors.setText(breath);
                                    textcolorss_ed.setText(heart);
                                    textcolorss_eds.setText(move);
                                }
                                if (status.equals("2"))
                                {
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

                        }

                        break;
                }
            }
        };
        // An optional times extra on the host intent opens the screen on a given time: the picked
        // label gets that text, the live label is hidden, and a request for that time goes out at
        // once as code 3000.
        Intent intent = getActivity().getIntent();
        final String times = intent.getStringExtra("times");
        if (times != null)
        {
            //使用前先查找控件
            xuanzes_haha_ed = (TextView) view.findViewById(R.id.xuanzes_haha_ed);
            xuanzes_haha = (TextView) view.findViewById(R.id.xuanzes_haha);
            Log.i("getintent", "=========================++++++++++=ekto"+ times);
            xuanzes_haha_ed.setText(times);
            xuanzes_haha.setVisibility(View.GONE);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Sent before the first live request below, so both replies race for reust
                        // and the one handled last decides what is shown.
                        reust = OkHttpClientManager.postAsString(NetworkConnectionsUtils.bingtu,
                                new OkHttpClientManager.Param("user_id", user_id),
                                new OkHttpClientManager.Param("time",times));
                        Log.i("Date", "hahahahahh----------"+ reust);
                        Message message = handlers.obtainMessage();
                        message.what =3000;
                        handlers.sendMessage(message);
                        Log.i("Date", "hahahahahh----------"+ format);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
        // Started last, once handlers is assigned; with a times extra present its reply may
        // overwrite the passed-in time's readings.
        first.start();
        return view;
    }


    //每秒刷新当前时间的消息
    private static final int msgKey1 = 1;

    /**
     * Formats with the default time zone to minute precision, matching the clock; a time of
     * 09:05:47 comes out ending in 09时05分, the seconds dropped.
     */
    private String getTimes(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日HH时mm分");
        return format.format(date);
    }
}
