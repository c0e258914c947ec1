/*
 * Fetches a user's breathing, heart-rate and body-movement series for one hour from the server and
 * plots each on its own line chart. initView picks the user id, then starts background requests.
 * Each request stores the response body in the shared field reust and posts code 2200 to the
 * handler. The handler parses reust with Gson and hands each non-null series to initDataDay,
 * initDataDay1 or initDataDay2, which build the points and style the matching chart. The hour sent
 * is held in trims; picking a new hour in the time picker replaces it and sends another request.
 */
package com.example.anshirui.wisdom.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.anshirui.wisdom.Molde.TakeZXModeld;
import com.example.anshirui.wisdom.Molde.TakeZXModeld1;
import com.example.anshirui.wisdom.Molde.TakeZXModeld2;
import com.example.anshirui.wisdom.R;
import com.example.anshirui.wisdom.entity.TakeZXModelds;
import com.example.anshirui.wisdom.utils.NetworkConnectionsUtils;
import com.example.anshirui.wisdom.utils.OkHttpClientManager;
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
 * 呼吸、心率、体动折线图
 */
@SuppressLint("InflateParams")
public class Rhfragment extends BaseDiscoverFragment {


    private TextView view_hehes;
    /**
     * Preset hour taken from the hosting activity's intent. It is shown on xuanze and sent with
     * the extra request in initView.
     */
    private String format;
    private String format2;
    /**
     * Breathing chart, bound to R.id.line_chat and filled by initDataDay.
     */
    private LineChart mLineChart;
    /**
     * Heart-rate chart, filled by initDataDay1.
     */
    private LineChart line_chat_es;
    private TextView textcolors;
    private TextView shijian;
    private TextView xuanze;
    private TextView xuanzes;
    private View view;
    private TextView textcolorss_ed;
    private TextView view_hehes_ep2;
    private TextView view_hehess;
    private TextView view_hehes_ep1;
    private TextView shijianed;
    private TextView xuanzes_haha;
    private TextView textcolorss_eds;
    private RelativeLayout relativeLayout_er;
    private TextView view_hehess_ed;


    /**
     * Rebuilt on every click of xuanze, so each click opens a fresh picker set to the current
     * time.
     */
    private TimePickerView pvTime;
    private TimePickerView pvCustomLunar;
    private TextView view_hehes_ep;
    private LineChart line_chat;
    private GifImageView line_chattime;
    private GifImageView line_chat_estime;
    private String user_id;
    /**
     * Last response body written by any background thread. The handler reads it when it runs, not
     * from the message, so a later response replaces an earlier one that has not been drawn yet.
     */
    private String reust;
    /**
     * Body-movement chart, filled by initDataDay2.
     */
    private LineChart line_chat_es_eds;
    private static final int msgKey1 = 1;
    private TimePickerView pvCustomTime;
    private RelativeLayout relativeLayout_er1;
    private RelativeLayout relativeLayout_er2;
    private GifImageView line_chat_es_edstime;
    private YAxis leftYAxis;

    @Override
    public View initView() {
        // Inflated with no parent; the returned view becomes the fragment's content.
        view = View.inflate(getContext(), R.layout.rh_fragment, null);
        SharedPreferences sp = mActivity.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        // 点击右键进过来的，用户id
        String ur_id = (String) getArguments().get("ur_id");
        // Only whether ur_id is present in the fragment arguments decides the source. The id
        // itself is read from the hosting activity's intent extra of the same name. Otherwise the
        // id saved under user_id in the user_info preferences is used, falling back to the field's
        // current value, which is null on a fresh fragment.
        if (ur_id != null) {
            user_id = getActivity().getIntent().getStringExtra("ur_id");
        } else {
            // 自己点击某主页进来的，获取自己的用户id
            user_id = sp.getString("user_id", user_id);
        }

        textcolorss_ed = view.findViewById(R.id.textcolorss_ed);
        textcolorss_eds = view.findViewById(R.id.textcolorss_eds);
        view_hehess_ed = view.findViewById(R.id.view_hehess_ed);
        view_hehes_ep2 = view.findViewById(R.id.view_hehes_ep2);
        view_hehess = view.findViewById(R.id.view_hehess);
        view_hehes_ep1 = view.findViewById(R.id.view_hehes_ep1);
        shijian = view.findViewById(R.id.shijian);//时间
        xuanze = view.findViewById(R.id.xuanze);//选择
        shijianed = view.findViewById(R.id.shijianed);//时间
        xuanzes_haha = view.findViewById(R.id.xuanzes_haha);//选择
        textcolors = view.findViewById(R.id.textcolors);
        view_hehes = view.findViewById(R.id.view_hehes);
        view_hehes_ep = view.findViewById(R.id.view_hehes_ep);
        relativeLayout_er = view.findViewById(R.id.relativeLayout_er);
        relativeLayout_er1 = view.findViewById(R.id.relativeLayout_er1);
        relativeLayout_er2 = view.findViewById(R.id.relativeLayout_er2);

        line_chattime = view.findViewById(R.id.line_chattime);
        mLineChart = view.findViewById(R.id.line_chat);
        // The empty no-data text keeps the charts blank until the first response arrives. The
        // borders turned on here are turned off again once data is drawn.
        mLineChart.setDrawBorders(true);
        mLineChart.setNoDataText("");

        line_chat_es = view.findViewById(R.id.line_chat_es);
        line_chat_es_eds = view.findViewById(R.id.line_chat_es_eds);
        line_chat_es_edstime = view.findViewById(R.id.line_chat_es_edstime);
        line_chat_es_eds.setDrawBorders(true);
        line_chat_es_eds.setNoDataText("");
        line_chat_es.setDrawBorders(true);
        line_chat_es.setNoDataText("");


        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1990, 0, 1);
        endDate.set(2025, 12, 31);
        // 点击右键进过来的，要设置选择的时间(时间已经搜索过了)
        String shijians = (String) getArguments().get("shijians");
        // With a preset hour, the label shows it, the second selector row is hidden and an extra
        // request is sent. Because trims is set to the same value, the general request below asks
        // for the same hour, so both post 2200 and the charts are drawn twice.
        if (shijians != null) {
            format = getActivity().getIntent().getStringExtra("shijians");
            xuanze.setText(format);
            // The first request below asks for the time shown, as after a pick.
            trims = format;
            xuanzes_haha.setVisibility(View.GONE);
            // The network call runs off the main thread. On an exception the stack trace is
            // printed and no message is posted, so the charts keep whatever they showed before.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        reust = OkHttpClientManager.postAsString(NetworkConnectionsUtils.bingtu,
                                new OkHttpClientManager.Param("user_id", user_id),
                                new OkHttpClientManager.Param("time", format));
                        Log.i("Date", "hahahahahh----------" + reust);
                        Message msg = handlers.obtainMessage();
                        // The handler below redraws the charts on code 2200.
                        msg.what = 2200;

                        handlers.sendMessage(msg);
                        Log.i("Date", "hahahahahh----------" + format);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }


        // This initial request runs whenever the view is built. It sends whatever trims holds at
        // this moment: the preset time, a picked one, or null (the current hour) on a fresh
        // fragment.
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // postAsString blocks this worker thread until the body arrives; only then is
                    // the redraw message posted.
                    reust = OkHttpClientManager.postAsString(NetworkConnectionsUtils.bingtu,
                            new OkHttpClientManager.Param("user_id", user_id),
                            new OkHttpClientManager.Param("time", trims));
                    Message msg = handlers.obtainMessage();
                    msg.what = 2200;
                    handlers.sendMessage(msg);
                    Log.i("sendMessage", "tttttttttt-----------tttttttttt" + reust);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }).start();


        //时间选择器
        xuanze.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 时间选择器
                Calendar selectedDate = Calendar.getInstance();
                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();
                startDate.set(1990, 0, 1);
                endDate.setTime(new Date());
                //时间选择器
                pvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调

                        // The formatted hour becomes both the label text and the time parameter
                        // sent to the server.
                        xuanze.setText(getTime(date));
                        // trims is read by the request started just below and by the initial
                        // request if the view is built again.
                        trims =  xuanze.getText().toString().trim();
                        Log.i("Date", "hahahahahh----------" + shijian);
                        trim = xuanze.getText().toString().trim();
                        // 获取后台数据
                        new Thread(new Runnable() {

                            @Override
                            public void run() {
                                try {
                                    // Same request as the initial one, now for the picked hour;
                                    // its response goes through the same 2200 path.
                                    reust = OkHttpClientManager.postAsString(NetworkConnectionsUtils.bingtu,
                                            new OkHttpClientManager.Param("user_id", user_id),
                                            new OkHttpClientManager.Param("time", trims));
                                    Message msg = handlers.obtainMessage();
                                    msg.what = 2200;
                                    handlers.sendMessage(msg);
                                    Log.i("sendMessage", "tttttttttt-----------tttttttttt" + reust);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                })
                        .setType(new boolean[]{true, true, true, true, false, false})// 显示年月日时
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
                        .setDate(selectedDate)
                        .setRangDate(startDate, endDate)//起始终止年月日设定
                        .setLabel("年", "月", "日", "时", "", "")
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .isDialog(true)//是否显示为对话框样式
                        .build();
                // The picker is modal and cannot be dismissed by tapping outside it, only by its
                // two buttons.
                pvTime.show();
            }
        });
        return view;
    }

    @SuppressLint("ObsoleteSdkInt")
    Handler handlers = new Handler() {
        private String heart;
        private String move;
        private String breath;

        @SuppressLint("SetTextI18n")
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
        @Override
        public void handleMessage(Message msg) {

            // Only code 2200 is handled; any other code is ignored.
            if (msg.what == 2200) {
                Log.i("reust", "IncomeBean .................99999999999999999999999999999999999...............IncomeBean" + reust);
                // Each series is parsed and checked on its own. A response lacking one series
                // still updates the other two charts and leaves that chart as it was.
                if (reust != null) {
                    // Gson returns null for an empty JSON string, which the check below guards
                    // against.
                    TakeZXModelds incomeBean1 = new Gson().fromJson(reust, TakeZXModelds.class);
                    if (incomeBean1 != null) {
                        if (incomeBean1.breath != null) {
                            ArrayList<TakeZXModeld> breath = incomeBean1.breath;
                            initDataDay(breath);
                        }
                    }
                }
                // Parses reust again for the heart-rate series; the result is independent of the
                // breathing block above.
                if (reust != null) {
                    TakeZXModelds incomeBean1 = new Gson().fromJson(reust, TakeZXModelds.class);
                    if (incomeBean1 != null) {
                        if (incomeBean1.heart != null) {
                            ArrayList<TakeZXModeld1> heart = incomeBean1.heart;
                            initDataDay1(heart);
                        }
                    }
                }
                // Third parse, for the body-movement series.
                if (reust != null) {
                    TakeZXModelds incomeBean1 = new Gson().fromJson(reust, TakeZXModelds.class);
                    if (incomeBean1 != null) {
                        if (incomeBean1.move != null) {

                            ArrayList<TakeZXModeld2> move = incomeBean1.move;
                            initDataDay2(move);
                        }
                    }
                }
            }
        }
    };
    /**
     * Hour sent to the server. Null until a preset or a pick sets it.
     */
    private String trims;
    private String trim;
    private String trimsed;
    private XAxis xAxis;
    private YAxis rightYaxis;

    /**
     * Formats to year, two-digit month, day and two-digit hour with the 年, 月, 日 and 时 markers;
     * minutes and seconds are dropped. The result is shown on xuanze and sent as the time
     * parameter.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日HH时");

        return format.format(date);
    }


    /**
     * Plots breathing values against their list position. Entry i gets x = i and y = breathmsg, so
     * readings 15.8 and 16.2 become points (0, 15) and (1, 16). The whole chart setup is applied
     * again on every response.
     */
    private void initDataDay(final ArrayList<TakeZXModeld> breath) {
        List<Entry> yVals1 = new ArrayList<>();
        // One point per list item, in list order; the x value is the index, not a time.
        for (int i = 0; i < breath.size(); i++) {
            Log.e("text", ".........float......." + i);
            // intValue drops any fractional part of breathmsg before plotting.
            yVals1.add(new Entry(i, breath.get(i).breathmsg.intValue()));
        }

        // The chart passes axis positions as floats. The cast truncates them to a list index, so
        // 3.7 labels as item 3.
        IAxisValueFormatter iAxisValueFormatter = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {
                Log.e("texts", "............" + breath.get((int) v).xAxis);
                return breath.get((int) v).xAxis;
            }
        };

        // Each call replaces the formatter from the previous response, which referred to the
        // previous list, so labels always come from the list now plotted.
        mLineChart.getXAxis().setValueFormatter(iAxisValueFormatter);

        // The label stays empty because the legend is hidden below.
        LineDataSet set1 = new LineDataSet(yVals1, "");
        LineData data = new LineData(set1);
        Description descriptions = new Description();
        descriptions.setEnabled(false);            // 设置描述

        // 设置折线图图例的显示与隐藏
        mLineChart.getLegend().setEnabled(false);
        YAxis leftAxis = mLineChart.getAxisLeft();   // 获取左边的轴线
        YAxis rightAxis = mLineChart.getAxisRight(); // 获取右边的轴线
        mLineChart.setDrawGridBackground(false);
        // Turns off the borders that initView switched on.
        mLineChart.setDrawBorders(false);
        // 设置是否可以通过手势滑动
        mLineChart.setDragEnabled(false);
        // 设置是否可以触摸
        mLineChart.setTouchEnabled(true);

        // Every redraw replays the animation: the line reveals over 1.5 s horizontally and grows
        // over 2.5 s vertically.
        mLineChart.animateY(2500);
        mLineChart.animateX(1500);
        mLineChart.setDescription(descriptions);

        // 设置X轴的数据
        XAxis xAxis = mLineChart.getXAxis();
        // 设置X轴在底部显示
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // 设置数据的间距
        xAxis.setGranularity(1f);
        Log.e("text", "................" + breath.size());
        // Thirteen labels are requested and forced, so their positions are spread evenly across
        // the axis rather than placed on each index. The formatter maps each position back to a
        // list item by truncation.
        xAxis.setLabelCount(13, true);
        // Starts the axis at index 0, the first entry, so the formatter is not asked for a
        // position before the list.
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        // 隐藏表格
        xAxis.setDrawGridLines(false);
        rightAxis.setDrawGridLines(false);//去除横线
        // Only the left axis draws grid lines, dashed 10 px on and 10 px off. The right axis is
        // hidden, and the left one starts at 0, so readings of 15 to 20 still rise from a zero
        // baseline.
        leftAxis.setDrawGridLines(true);
        //设置虚线
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        //设置右边不显示
        rightAxis.setEnabled(false);
        // 设置Y轴最小值
        leftAxis.setAxisMinimum(0f);
        rightAxis.setAxisMinimum(0f);
        //背景设为白色
        mLineChart.setBackgroundColor(Color.WHITE);
        mLineChart.setDrawGridBackground(false);

        //下面是数据集的设置，设置后即为最终效果图

        set1.setDrawFilled(true);
        // Form line width and size only style the legend entry, which is hidden here.
        set1.setFormLineWidth(1f);
        set1.setFormSize(15.f);
        //设置成圆滑的曲线
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        // setData replaces the data from the previous response, and invalidate redraws with it.
        mLineChart.setData(data);
        mLineChart.invalidate();
    }

    /**
     * Same steps as initDataDay, for the heart-rate list on line_chat_es, with y taken from hrmsg.
     */
    private void initDataDay1(final ArrayList<TakeZXModeld1> heart) {
        List<Entry> yVals1 = new ArrayList<>();
        for (int i = 0; i < heart.size(); i++) {
            Log.e("text", ".........float......." + i);
            // Fractions are truncated.
            yVals1.add(new Entry(i, heart.get(i).hrmsg.intValue()));
        }

        IAxisValueFormatter iAxisValueFormatter = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {
                Log.e("texts", "............" + heart.get((int) v).xAxis);
                return heart.get((int) v).xAxis;
            }
        };

        // The formatter closes over this heart list, so the x labels come from its xAxis texts.
        line_chat_es.getXAxis().setValueFormatter(iAxisValueFormatter);

        LineDataSet set1 = new LineDataSet(yVals1, "");
        LineData data = new LineData(set1);
        Description descriptions = new Description();
        descriptions.setEnabled(false);            // 设置描述

        // 设置折线图图例的显示与隐藏
        line_chat_es.getLegend().setEnabled(false);
        YAxis leftAxis = line_chat_es.getAxisLeft();   // 获取左边的轴线
        YAxis rightAxis = line_chat_es.getAxisRight(); // 获取右边的轴线
        line_chat_es.setDrawGridBackground(false);
        line_chat_es.setDrawBorders(false);
        // 设置是否可以通过手势滑动
        line_chat_es.setDragEnabled(false);
        // 设置是否可以触摸
        line_chat_es.setTouchEnabled(true);

        line_chat_es.animateY(2500);
        line_chat_es.animateX(1500);
        line_chat_es.setDescription(descriptions);

        // 设置X轴的数据
        XAxis xAxis = line_chat_es.getXAxis();
        // 设置X轴在底部显示
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // 设置数据的间距
        xAxis.setGranularity(1f);
        Log.e("text", "................" + heart.size());
        // The same forced thirteen labels as the breathing chart, so the three charts line up
        // label for label.
        xAxis.setLabelCount(13, true);
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        // 隐藏表格
        xAxis.setDrawGridLines(false);
        rightAxis.setDrawGridLines(false);//去除横线
        leftAxis.setDrawGridLines(true);
        //设置虚线
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        //设置右边不显示
        rightAxis.setEnabled(false);
        // 设置Y轴最小值
        leftAxis.setAxisMinimum(0f);
        // Hidden axis; setting its minimum has no visible effect.
        rightAxis.setAxisMinimum(0f);
        //背景设为白色
        line_chat_es.setBackgroundColor(Color.WHITE);
        line_chat_es.setDrawGridBackground(false);

        //下面是数据集的设置，设置后即为最终效果图

        set1.setDrawFilled(true);
        set1.setFormLineWidth(1f);
        set1.setFormSize(15.f);
        //设置成圆滑的曲线
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        // Replaces the previous heart-rate data and redraws.
        line_chat_es.setData(data);
        line_chat_es.invalidate();
    }

    /**
     * Same steps as initDataDay, for the body-movement list on line_chat_es_eds, with y taken from
     * movemsg.
     */
    private void initDataDay2(final ArrayList<TakeZXModeld2> move) {
        List<Entry> yVals1 = new ArrayList<>();
        for (int i = 0; i < move.size(); i++) {
            Log.e("text", ".........float......." + i);
            // Fractions are truncated.
            yVals1.add(new Entry(i, move.get(i).movemsg.intValue()));
        }

        IAxisValueFormatter iAxisValueFormatter = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {
                Log.e("texts", "............" + move.get((int) v).xAxis);
                return move.get((int) v).xAxis;
            }
        };

        line_chat_es_eds.getXAxis().setValueFormatter(iAxisValueFormatter);

        // The label is set, but the legend is disabled below, so it does not show.
        LineDataSet set1 = new LineDataSet(yVals1, "体动值");
        LineData data = new LineData(set1);
        Description descriptions = new Description();
        descriptions.setEnabled(false);            // 设置描述

        // 设置折线图图例的显示与隐藏
        line_chat_es_eds.getLegend().setEnabled(false);
        YAxis leftAxis = line_chat_es_eds.getAxisLeft();   // 获取左边的轴线
        YAxis rightAxis = line_chat_es_eds.getAxisRight(); // 获取右边的轴线
        line_chat_es_eds.setDrawGridBackground(false);
        line_chat_es_eds.setDrawBorders(false);
        // 设置是否可以通过手势滑动
        line_chat_es_eds.setDragEnabled(false);
        // 设置是否可以触摸
        line_chat_es_eds.setTouchEnabled(true);

        line_chat_es_eds.animateY(2500);
        line_chat_es_eds.animateX(1500);
        line_chat_es_eds.setDescription(descriptions);

        // 设置X轴的数据
        XAxis xAxis = line_chat_es_eds.getXAxis();
        // 设置X轴在底部显示
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // 设置数据的间距
        xAxis.setGranularity(1f);
        Log.e("text", "................" + move.size());
        // The same forced thirteen labels as the other two charts.
        xAxis.setLabelCount(13, true);
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        // 隐藏表格
        xAxis.setDrawGridLines(false);
        rightAxis.setDrawGridLines(false);//去除横线
        leftAxis.setDrawGridLines(true);
        //设置虚线
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        //设置右边不显示
        rightAxis.setEnabled(false);
        // 设置Y轴最小值
        leftAxis.setAxisMinimum(0f);
        rightAxis.setAxisMinimum(0f);
        //背景设为白色
        line_chat_es_eds.setBackgroundColor(Color.WHITE);
        line_chat_es_eds.setDrawGridBackground(false);

        //下面是数据集的设置，设置后即为最终效果图

        set1.setDrawFilled(true);
        set1.setFormLineWidth(1f);
        set1.setFormSize(15.f);
        //设置成圆滑的曲线
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        // Replaces the previous movement data and redraws.
        line_chat_es_eds.setData(data);
        line_chat_es_eds.invalidate();
    }
}
