/*
 * Shows one day's sleep report for a user as text views of durations, times and ratings, a donut
 * pie chart of four shares, and a dialog that lists level rows. initView resolves user_id, binds
 * the views, creates the main-thread handler and then starts a background POST for today. Tapping
 * the date opens a picker, which sends the same POST for the chosen day. Each reply reaches the
 * handler as a message holding the day and the raw JSON, and only a status "1" reply for the day
 * currently shown changes the screen. user_id is read by the worker threads, while levelList is
 * written by the handler and read when the level dialog opens.
 */
package com.example.anshirui.wisdom.fragment;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.anshirui.wisdom.Molde.RiBaoxMorld;
import com.example.anshirui.wisdom.Molde.RiMold;
import com.example.anshirui.wisdom.Molde.SmRMolrd;
import com.example.anshirui.wisdom.Molde.ToraldMorld;
import com.example.anshirui.wisdom.R;
import com.example.anshirui.wisdom.utils.NetworkConnectionsUtils;
import com.example.anshirui.wisdom.utils.OkHttpClientManager;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SheepMonthFragment extends BaseDiscoverFragment implements OnChartValueSelectedListener {
    private PieChart mPieChart;
    private Handler handler;  //消息处理器
    private TextView textviewed;
    private TextView qianshui;
    private TextView qianshui1;
    private TextView qianshui2;
    private TextView qianshui3;
    private TextView text_ps;
    private TextView text_ps1;
    private TextView text_ps2;
    private TextView text_ps3;
    private TextView text_ps4;
    private TextView text_ps5;
    private TextView zhengchangs;
    private TextView zhengchangs1;
    private TextView zhengchangs2;
    private TextView per_shijian3;
    private TextView per_shijian4;
    private TextView per_shijian5;
    private TextView per_shijian6;
    private TextView per_shijian7;
    private TextView per_shijian8;
    private TextView per_shijian9;
    private TextView per_shijian10;
    private TextView per_shijian11;
    private TextView per_shijian12;
    private TextView per_shijian13;
    private TextView per_shijian14;
    private TextView per_shijian15;
    private TextView per_shijian16;
    private TextView time_views;
    private TextView time_views1;
    private TextView time_views2;
    private TextView time_views3;
    private LinearLayout time_views3_per;
    private TextView time_views4;
    private TextView time_views5;
    private TextView time_views6;
    private TextView xl;
    private TextView xl1;
    private TextView xl2;
    private TextView xl3;
    private TextView xl4;
    private TextView xl5;
    private TimePickerView pvTime;
    private TimePickerView pvCustomTime;
    private TimePickerView pvCustomLunar;
    /**
     * Date text from the last picker confirm. Each request copies it into its own local, so later
     * picks do not change a request already sent.
     */
    private String trim;
    /**
     * Level rows from the latest reply with status "1". They are replaced on each such reply and
     * read by Header when the dialog opens.
     */
    private List<SmRMolrd> levelList;
    private List<ToraldMorld> lList;
    /**
     * Today's date, taken once when initView runs. It is both the day of the first request and
     * that reply's tag.
     */
    private String formats;
    /**
     * Sent as the "user_id" parameter by both request paths. It is set before either request
     * starts.
     */
    private String user_id;

    @Override
    public View initView() {
        View v = View.inflate(mActivity, R.layout.sheepmonth_fragment, null);
        //创建sharepreferences的对象
        SharedPreferences sharedPreferences = mActivity.getSharedPreferences("user_info", this.mActivity.MODE_PRIVATE);//私有数据
        // getArguments() must be non-null and the key is "ur_id". Note that the id itself is then
        // read from the activity intent, not from the arguments. With no argument, the stored
        // "user_id" preference is used.
        String ur_id = (String) getArguments().get("ur_id");
        if (ur_id != null) {
            user_id = getActivity().getIntent().getStringExtra("ur_id");//获取指定的user_id
        } else {
            // The default passed is the field's current value, which is null unless an earlier
            // initView on this instance set it, so a missing preference leaves user_id null.
            user_id = sharedPreferences.getString("user_id", user_id);
        }
        mPieChart = (PieChart) v.findViewById(R.id.mPieChart_shan);
        textviewed = (TextView) v.findViewById(R.id.textviewed);
        qianshui = (TextView) v.findViewById(R.id.qianshui);
        qianshui1 = (TextView) v.findViewById(R.id.qianshui1);
        qianshui2 = (TextView) v.findViewById(R.id.qianshui2);
        qianshui3 = (TextView) v.findViewById(R.id.qianshui3);
        text_ps = (TextView) v.findViewById(R.id.text_ps);
        text_ps1 = (TextView) v.findViewById(R.id.text_ps1);
        text_ps2 = (TextView) v.findViewById(R.id.text_ps2);
        text_ps3 = (TextView) v.findViewById(R.id.text_ps3);
        text_ps4 = (TextView) v.findViewById(R.id.text_ps4);
        text_ps5 = (TextView) v.findViewById(R.id.text_ps5);
        zhengchangs = (TextView) v.findViewById(R.id.zhengchangs);
        zhengchangs1 = (TextView) v.findViewById(R.id.zhengchangs1);
        zhengchangs2 = (TextView) v.findViewById(R.id.zhengchangs2);
        per_shijian3 = (TextView) v.findViewById(R.id.per_shijian3);
        per_shijian4 = (TextView) v.findViewById(R.id.per_shijian4);
        per_shijian5 = (TextView) v.findViewById(R.id.per_shijian5);
        per_shijian6 = (TextView) v.findViewById(R.id.per_shijian6);
        per_shijian7 = (TextView) v.findViewById(R.id.per_shijian7);
        per_shijian8 = (TextView) v.findViewById(R.id.per_shijian8);
        per_shijian9 = (TextView) v.findViewById(R.id.per_shijian9);
        per_shijian10 = (TextView) v.findViewById(R.id.per_shijian10);
        per_shijian11 = (TextView) v.findViewById(R.id.per_shijian11);
        per_shijian12 = (TextView) v.findViewById(R.id.per_shijian12);
        per_shijian13 = (TextView) v.findViewById(R.id.per_shijian13);
        per_shijian14 = (TextView) v.findViewById(R.id.per_shijian14);
        per_shijian15 = (TextView) v.findViewById(R.id.per_shijian15);
        per_shijian16 = (TextView) v.findViewById(R.id.per_shijian16);
        time_views = (TextView) v.findViewById(R.id.time_views);
        time_views1 = (TextView) v.findViewById(R.id.time_views1);
        time_views2 = (TextView) v.findViewById(R.id.time_views2);
        time_views3 = (TextView) v.findViewById(R.id.time_views3);
        time_views3_per = (LinearLayout) v.findViewById(R.id.time_views3_per);
        time_views4 = (TextView) v.findViewById(R.id.time_views4);
        time_views5 = (TextView) v.findViewById(R.id.time_views5);
        time_views6 = (TextView) v.findViewById(R.id.time_views6);
        xl = (TextView) v.findViewById(R.id.xl);
        xl1 = (TextView) v.findViewById(R.id.xl1);
        xl2 = (TextView) v.findViewById(R.id.xl2);
        xl3 = (TextView) v.findViewById(R.id.xl3);
        xl4 = (TextView) v.findViewById(R.id.xl4);
        xl5 = (TextView) v.findViewById(R.id.xl5);
        //获取系统时间
        formats = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        textviewed.setText(formats + "");
        //textview日期选择器
        textviewed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar selectedDate = Calendar.getInstance();//系统当前时间
                Calendar startDate = Calendar.getInstance();
                // Calendar months are zero-based, so (1990, 0, 1) is January 1. The range ends
                // today.
                startDate.set(1990, 0, 1);
                Calendar endDate = Calendar.getInstance();
                endDate.setTime(new Date());
                // Runs on the main thread after the user confirms. The label is updated first, and
                // the handler later compares reply tags against this label text.
                pvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        textviewed.setText(getTimes(date));
                        trim = textviewed.getText().toString().trim();
                        // day is a final local copy, so the worker thread sends the date picked on
                        // this confirm even if the user confirms another date before it runs.
                        final String day = trim;

                        Log.i("Date", "hahahahahh-----11111-----" + textviewed + "");
                        // Network calls must stay off the main thread. The result is handed back
                        // through the handler in the message, with the day it is for.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    //联网封装参数

                                    String result = OkHttpClientManager.postAsString(NetworkConnectionsUtils.shuimian,
                                            new OkHttpClientManager.Param("user_id", user_id),
                                            new OkHttpClientManager.Param("eid", "1"),
                                            new OkHttpClientManager.Param("day", day)
                                    );
                                    //告诉消息处理器联网完毕
                                    Message message2 = handler.obtainMessage();
                                    // 1000 is the only what value the handler acts on, and both
                                    // request paths use it.
                                    message2.what = 1000;
                                    // The pair is [day, raw JSON]. The handler reads index 0 as
                                    // the tag and index 1 as the body.
                                    message2.obj = new String[]{day, result};
                                    handler.sendMessage(message2);

                                    Log.i("sendMessage", "tttttttttt------22222-----tttttttttt" + result);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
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
                        .setLabel("年", "月", "日", "", "", "")
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .isDialog(true) //是否显示为对话框样式
                        .build();
                pvTime.show();
            }
        });
        // The handler is created on the main thread, so it binds to the main looper and may touch
        // the views. A reply for another day than the one shown (an earlier request that finished
        // last) is dropped.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1000) {//联网成功
                    String[] reply = (String[]) msg.obj;
                    // For example, if the label reads day B and a slower reply for day A arrives,
                    // reply[0] is A, the test fails and the method returns with nothing changed.
                    if (!reply[0].equals(textviewed.getText().toString().trim())) return;
                    //解析json
                    RiMold form = new Gson().fromJson(reply[1], RiMold.class);
                    RiBaoxMorld data = form.data;
                    String status = form.status;
                    // Only status "1" changes anything. Statuses "0" and "2", and any other value,
                    // leave every view and levelList as they were.
                    switch (status) {
                        case "0":
                            break;
                        case "1":
                            // levelList is replaced before the tap listener below is set, so
                            // Header always finds the rows from this reply.
                            levelList = data.levelList;
                            qianshui.setText(data.soberTime);
                            qianshui1.setText(data.deepTime);
                            qianshui2.setText(data.lightTime);
                            qianshui3.setText(data.dreamTime);
                            //百分比
                            ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
                            // The four shares go in the same order as the four duration views
                            // above. Because the chart is in percent mode, they are normalised to
                            // the sum: shares of 1, 2, 1 and 0 become 25%, 50%, 25% and 0%. Labels
                            // are empty, and slice text is off anyway.
                            entries.add(new PieEntry(Float.parseFloat(data.soberTypr), ""));
                            entries.add(new PieEntry(Float.parseFloat(data.deepType), ""));
                            entries.add(new PieEntry(Float.parseFloat(data.lightType), ""));
                            entries.add(new PieEntry(Float.parseFloat(data.dreamType), ""));
                            // setData swaps in a whole new data set, so no slice from an earlier
                            // day remains.
                            setData(entries);
                            text_ps.setText(data.spinHour);
                            text_ps1.setText(data.spinMin);
                            text_ps2.setText(data.getupHour);
                            text_ps3.setText(data.getupMin);
                            text_ps4.setText(data.inHour);
                            text_ps5.setText(data.inMin);
                            zhengchangs.setText(data.spinType);
                            zhengchangs1.setText(data.getupType);
                            zhengchangs2.setText(data.inTypr);
                            per_shijian3.setText(data.deepHour);
                            per_shijian4.setText(data.deepMin);
                            per_shijian5.setText(data.deepTypes);
                            per_shijian6.setText(data.lightHour);
                            per_shijian7.setText(data.lightMin);
                            per_shijian8.setText(data.lightTypes);
                            per_shijian9.setText(data.dreamHour);
                            per_shijian10.setText(data.dreamMin);
                            per_shijian11.setText(data.dreamTypes);
                            per_shijian12.setText(data.dreamCount);
                            per_shijian13.setText(data.dreamCountType);
                            per_shijian14.setText(data.soberHour);
                            per_shijian15.setText(data.soberMin);
                            per_shijian16.setText(data.soberTypes);
                            time_views.setText(data.move);
                            time_views1.setText(data.moveType);
                            time_views2.setText(data.level);
                            // The listener is re-registered on every successful load. Header reads
                            // levelList at tap time, so it shows the latest report shown.
                            time_views3_per.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Header();
                                }
                            });
                            time_views4.setText(data.levelHour);
                            time_views5.setText(data.levelMin);
                            time_views6.setText(data.levelTimeType);
                            //心率
                            xl.setText(data.heartQuick);
                            xl1.setText(data.heartSlow);
                            xl2.setText(data.heartNormal);
                            //呼吸
                            xl3.setText(data.breathQuick);
                            xl4.setText(data.breathSlow);
                            xl5.setText(data.breathNormal);
                            break;
                        case "2":
                            break;
                    }
                }
            }
        };

//请求数据 显示界面
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //联网封装参数
                    String result = OkHttpClientManager.postAsString(NetworkConnectionsUtils.shuimian,
                            new OkHttpClientManager.Param("user_id", user_id),
                            new OkHttpClientManager.Param("eid", "1"),
                            new OkHttpClientManager.Param("day", formats)
                    );
                    Log.i("result", "IncomeBean.............................hehe" + result);
                    //告诉消息处理器联网完毕
                    Message message = handler.obtainMessage();
                    message.what = 1000;
                    // Tagged with formats. If the user has already picked another day when this
                    // reply lands, the handler drops it.
                    message.obj = new String[]{formats, result};
                    handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
        //初始化饼状图
        initViews();
        return v;
    }

    //饼状图数据
    private void initViews() {
        // Percent mode draws each slice as its share of the total, and the PercentFormatter set in
        // setData adds the percent sign.
        mPieChart.setUsePercentValues(true);
        mPieChart.getDescription().setEnabled(false);//右下角的描述
        // Extra margins around the chart, given in dp as left, top, right and bottom.
        mPieChart.setExtraOffsets(1, 10, 8, 5);

        mPieChart.setDragDecelerationFrictionCoef(0.95f);//滑动减速

        // The center text is empty, so the hole stays blank even though center text drawing is
        // turned on below.
        mPieChart.setCenterText(generateCenterSpannableText());

        mPieChart.setDrawHoleEnabled(true);  //饼图中间空心
        mPieChart.setHoleColor(Color.WHITE);
        mPieChart.setTransparentCircleColor(Color.WHITE);
        mPieChart.setTransparentCircleAlpha(110);
        // The hole covers 53% of the radius and the translucent circle reaches 59%. That leaves a
        // 6% ring of white at alpha 110 of 255 around the hole.
        mPieChart.setHoleRadius(53f);//中间部分半径
        mPieChart.setTransparentCircleRadius(59f);
        mPieChart.setDrawCenterText(true); //如果是true 画中间的文字
        //旋转角度
        mPieChart.setRotationAngle(0f);//饼状图开始的方向
        //文字不显示
        mPieChart.setDrawSliceText(false);
        // enable rotation of the chart by touch
        mPieChart.setRotationEnabled(true);
        mPieChart.setHighlightPerTapEnabled(true);   //图形点击返回的
        // add a selection listener
        mPieChart.setOnChartValueSelectedListener(this);

        //动画
        mPieChart.animateXY(1400, 1400);

        // Shown until the first status "1" reply calls setData.
        mPieChart.setNoDataText("暂无数据");
        mPieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        Legend l = mPieChart.getLegend();//获取图例
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);//图例位置
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);//图例位置
        l.setOrientation(Legend.LegendOrientation.VERTICAL);  //图例的方向
        // The legend is disabled, so the placement and spacing settings that follow only apply if
        // it is enabled again.
        l.setEnabled(false);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);// 比例间隔
        l.setYEntrySpace(0f); //图例与数据中间的纵向距离
        l.setYOffset(0f);//与底部相隔的距离.

        mPieChart.setEntryLabelColor(Color.WHITE);
        mPieChart.setEntryLabelTextSize(12f);
    }

    /**
     * List rows for levelList entries, showing start, end and value.
     */
    class SmRAdapter extends BaseAdapter {
        /**
         * This is the list passed in, not a copy, and rows are drawn from whatever it holds when
         * getView runs.
         */
        private final List<SmRMolrd> levelList;

        public SmRAdapter(List<SmRMolrd> levelList) {
            this.levelList = levelList;
        }

        @Override
        public int getCount() {
            return levelList.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as is. Its three text views are looked up again and
            // overwritten, so no text from an earlier position survives.
            if (convertView == null) {
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.smrs_manb, null);
            }
            TextView view_strade_d = (TextView) convertView.findViewById(R.id.view_strade_d);
            TextView view_end_d = (TextView) convertView.findViewById(R.id.view_end_d);
            TextView shijians_d = (TextView) convertView.findViewById(R.id.shijians_d);

            view_strade_d.setText(levelList.get(position).start);
            view_end_d.setText(levelList.get(position).end);
            shijians_d.setText(levelList.get(position).value);

            return convertView;
        }
    }

    //弹框
    private void Header() {
        // 自定义对话框
        final Dialog dialog = new Dialog(mActivity, R.style.load_dialog);
        // 设置它的ContentView
        View view = View.inflate(mActivity, R.layout.smr_newpw, null);
        //点击外边不消失
        dialog.setCanceledOnTouchOutside(false);
        //点击虚拟键、返回键 不消失
        dialog.setCancelable(false);
        dialog.setContentView(view);
        dialog.show();
        //ListView展示
        ImageView imagview_dd = (ImageView) view.findViewById(R.id.imagview_dd);
        ListView listview_ed_sl = (ListView) view.findViewById(R.id.listview_ed_sl);
        // The close image is the only way out, since outside taps and the back key are both
        // disabled above.
        imagview_dd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // The adapter holds the levelList reference from the last successful response.
        listview_ed_sl.setAdapter(new SmRAdapter(levelList));
    }

    private void setData(ArrayList<PieEntry> entries) {
        // The label is empty, and the legend that would show it is disabled.
        PieDataSet dataSet = new PieDataSet(entries, "");
        // Both values are in dp. The first is the gap between slices and the second is how far a
        // tapped slice moves outward.
        dataSet.setSliceSpace(5f);
        dataSet.setSelectionShift(5f);
        // add a lot of colors
        ArrayList<Integer> colors = new ArrayList<Integer>();
        for (int c : ColorTemplate.MATERIAL_COLORS)
            colors.add(c);
        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        mPieChart.setData(data);
        // Clears any highlight left from the previous data set, so an old selection index does not
        // point into the new entries.
        mPieChart.highlightValues(null);//空数据给它
        mPieChart.invalidate();//重绘
    }

    private SpannableString generateCenterSpannableText() {
        return new SpannableString("");
    }

    /**
     * The chart calls these on select and deselect. Both are empty, so selection does nothing
     * beyond the visual highlight.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Uses the same pattern as formats, so the label text and each request's tag are compared as
     * equal strings in the handler.
     */
    private String getTimes(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        //设置日期格式
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        //返回年月日
        return df.format(date);
    }
}
