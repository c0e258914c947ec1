/*
 * Shows the current time, a calendar and an expandable list of per-day records fetched from
 * yujingper for the stored user_id with eid 1. initDatas requests today's records at start, and
 * each calendar pick requests the chosen date. Every request gets a fresh handler, and only the
 * newest handler may build the list. A status 1 reply becomes a FragmenttpeRelateEpAdapter: each
 * group shows an entry's day and pct as text and as a progress bar, and its single child shows
 * that entry's first msg text. Tapping lay_re moves the lay panel between two top margins and
 * flips the arrow icon.
 */
package com.example.anshirui.wisdom.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CalendarView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.anshirui.wisdom.Molde.JsperModelds;
import com.example.anshirui.wisdom.Molde.YuModleds;
import com.example.anshirui.wisdom.R;
import com.example.anshirui.wisdom.utils.ExpandableListViewForScrollView;
import com.example.anshirui.wisdom.utils.ListViewParamsUtils;
import com.example.anshirui.wisdom.utils.NetworkConnectionsUtils;
import com.example.anshirui.wisdom.utils.OkHttpClientManager;
import com.example.anshirui.wisdom.utils.StatusBarUtil;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LiShiActivity extends Activity {
    private CalendarView calendarView;
    private ImageView back_backs;
    private RelativeLayout lay_re;
    private TextView text_time;
    private LinearLayout lay;
    private ImageView iagments;
    /**
     * Starts false and flips on every tap of lay_re; it is true while lay sits at the 1040 top
     * margin.
     */
    private boolean per = false;
    private ExpandableListViewForScrollView expandableListViewForScrollView;
    private String user_id;
    /**
     * Always the newest handler. Older handlers compare themselves with this field and drop any
     * reply that reaches them after they were replaced.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lishi_activity);
        SharedPreferences sharedPreferences = getSharedPreferences("user_info", Context.MODE_PRIVATE);
        // The fallback is the field itself, still null at this point, so a missing key leaves
        // user_id null.
        user_id = sharedPreferences.getString("user_id", user_id);
        StatusBarUtil.initWindow(LiShiActivity.this, Color.parseColor("#FFFFFF"), false);
        calendarView = (CalendarView) findViewById(R.id.calenderView);
        back_backs = (ImageView) findViewById(R.id.back_backs);
        lay_re = (RelativeLayout) findViewById(R.id.lay_re);
        text_time = (TextView) findViewById(R.id.text_time);
        lay = (LinearLayout) findViewById(R.id.lay);
        iagments = (ImageView) findViewById(R.id.iagments);
        expandableListViewForScrollView = (ExpandableListViewForScrollView) findViewById(R.id.text_listview_pers_per);
        // Formatted once in onCreate, so the shown time stays fixed while the screen is open.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        String time = dateFormat.format(date);
        text_time.setText(time);
        initDatas();
        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                // Each date change replaces the handler; a reply reaching a replaced handler (an
                // earlier request that finished late) is dropped, and each reply travels in its
                // own message.
                handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        if (msg.what == 100 && this == handler) {
                            Gson gson = new Gson();
                            JsperModelds jsperModel = gson.fromJson((String) msg.obj, JsperModelds.class);
                            String status = jsperModel.status;
                            List<YuModleds> data = jsperModel.data;
                            // Status 0, or any status other than 1, leaves the current list
                            // untouched; only status 1 replaces the adapter.
                            if (status.equals("0")) {
                            } else if (status.equals("1")) {
                                FragmenttpeRelateEpAdapter fragmenttpeRelateEpAdapter = new FragmenttpeRelateEpAdapter(data);
                                ListViewParamsUtils.setListViewHeightBasedOnChildren(expandableListViewForScrollView);
                                expandableListViewForScrollView.setAdapter(fragmenttpeRelateEpAdapter);
                                // Removes the built-in group arrow, since getGroupView draws its
                                // own up or down image.
                                expandableListViewForScrollView.setGroupIndicator(null);
                            }
                        }
                    }
                };
                // Pins the handler made for this pick, so the reply reaches it even after the
                // field has moved on; the identity check can then drop the reply if it is stale.
                final Handler mine = handler;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // 进行post请求
                            String reusr = OkHttpClientManager.postAsString(NetworkConnectionsUtils.yujingper,
                                    new OkHttpClientManager.Param("user_id", user_id),
                                    new OkHttpClientManager.Param("eid", "1"),
                                    new OkHttpClientManager.Param("time", year + "-" + (month + 1) + "-" + dayOfMonth));
                            Log.i("Date", "hahahahahh----------" + reusr);
                            Message msg = mine.obtainMessage(100, reusr);
                            mine.sendMessage(msg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });
        back_backs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lay_re.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While per is true the panel is at the 1040 margin; this branch moves it back to
                // 414 and shows the down arrow.
                if (per) {
                    iagments.setImageResource(R.mipmap.xiangxia);
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    lp.setMargins(10, 414, 10, 0);
                    lay.setLayoutParams(lp);
                    per = false;
                } else {
                    iagments.setImageResource(R.mipmap.xiangshang);
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    // Margins are in pixels, in left, top, right, bottom order, so the larger top
                    // value places lay further down its parent.
                    lp.setMargins(10, 1040, 10, 0);
                    lay.setLayoutParams(lp);
                    per = true;
                }
            }
        });
    }


    private void initDatas() {
        long now = System.currentTimeMillis();
        // The first request sends today's date in the same form as a calendar pick.
        final String today = DateFormat.format("yyyy-M-d", now).toString();
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Dropped once a picked date has replaced this handler.
                if (msg.what == 100 && this == handler) {
                    Gson gson = new Gson();
                    JsperModelds jsperModel = gson.fromJson((String) msg.obj, JsperModelds.class);
                    String status = jsperModel.status;
                    List<YuModleds> data = jsperModel.data;
                    if (status.equals("0")) {
                    } else if (status.equals("1")) {
                        FragmenttpeRelateEpAdapter fragmenttpeRelateEpAdapter = new FragmenttpeRelateEpAdapter(data);
                        ListViewParamsUtils.setListViewHeightBasedOnChildren(expandableListViewForScrollView);
                        expandableListViewForScrollView.setAdapter(fragmenttpeRelateEpAdapter);
                        expandableListViewForScrollView.setGroupIndicator(null);
                    }
                }
            }
        };
        // As with a calendar pick, the reply is sent to this handler even if a pick has already
        // replaced the field.
        final Handler mine = handler;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 进行post请求
                    String reusr = OkHttpClientManager.postAsString(NetworkConnectionsUtils.yujingper,
                            new OkHttpClientManager.Param("user_id", user_id),
                            new OkHttpClientManager.Param("eid", "1"),
                            new OkHttpClientManager.Param("time", today));
                    Log.i("Date", "hahahahahh----------" + reusr);
                    Message msg = mine.obtainMessage(100, reusr);
                    mine.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Adapter with one group per YuModleds entry and always exactly one child, its first msg.
     */
    public class FragmenttpeRelateEpAdapter extends BaseExpandableListAdapter {
        /**
         * The list is only read, never changed, and getGroupCount takes its size directly, so it
         * must be non-null.
         */
        private List<YuModleds> data;
        private String day;

        public FragmenttpeRelateEpAdapter(List<YuModleds> data) {
            this.data = data;
        }

        @Override
        public int getGroupCount() {
            return data.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return 1;
        }

        @Override
        public Object getGroup(int groupPosition) {
            // A group's object is its whole msg list, not the day or pct that its row displays.
            return data.get(groupPosition).msg;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // childPosition is always 0 here, so each entry's msg list needs at least one item.
            return data.get(groupPosition).msg.get(childPosition).inf;
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            // The ids are plain positions, and they stay fixed because each reply builds a new
            // adapter instead of changing this one's list.
            return true;
        }

        @Override
        public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupHolder holder = null;
            View view;
            // A recycled row keeps its holder in its tag, so the views are found and the progress
            // drawable and background are set only when a row is first inflated.
            if (convertView == null) {
                holder = new GroupHolder();
                //加载布局财政View
                view = LayoutInflater.from(LiShiActivity.this).inflate(R.layout.item_lte_perd, null);
                holder.jiantou = (ImageView) view.findViewById(R.id.jiantou);
                holder.nbear = (TextView) view.findViewById(R.id.nbear);
                holder.day_textview = (TextView) view.findViewById(R.id.day_textview);
                holder.progressBar_s = (ProgressBar) view.findViewById(R.id.progressBar_s);
                //进度条
                view.setTag(holder);
                // The ClipDrawable shows a left-anchored horizontal slice of the pink fill that
                // grows with the progress level, so the bar fills left to right over the grey
                // background.
                ClipDrawable d = new ClipDrawable(new ColorDrawable(Color.parseColor("#E93F8B")), Gravity.LEFT | Gravity.CENTER_VERTICAL, ClipDrawable.HORIZONTAL);
                holder.progressBar_s.setProgressDrawable(d);
                holder.progressBar_s.setBackgroundColor(Color.parseColor("#EAECEF"));
            } else {
                view = convertView;
                holder = (GroupHolder) view.getTag();
            }
            // pct must be a plain integer string: "40" sets progress 40 against the bar's max,
            // while text such as "40%" makes parseInt throw NumberFormatException.
            holder.progressBar_s.setProgress(Integer.parseInt(data.get(groupPosition).pct));
            holder.day_textview.setText(data.get(groupPosition).day);

            // The same pct string is shown unchanged as text beside the bar.
            holder.nbear.setText(data.get(groupPosition).pct);
            // The arrow follows the group's expanded state, using the same two icons as the lay_re
            // toggle.
            if (isExpanded) {
                holder.jiantou.setImageResource(R.mipmap.xiangshang);
            } else {
                holder.jiantou.setImageResource(R.mipmap.xiangxia);
            }
            return view;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ChildHolder holder = null;
            View views = null;
            // Reused rows take their holder from the tag; a new row is inflated only when there is
            // nothing to recycle.
            if (convertView == null) {
                holder = new ChildHolder();
                views = View.inflate(LiShiActivity.this, R.layout.item_lsit_views, null);
                holder.textview_pe = (TextView) views.findViewById(R.id.textview_pe);
                views.setTag(holder);
            } else {
                views = convertView;
                holder = (ChildHolder) views.getTag();

            }
            // With one child per group, this always shows the inf of the entry's first msg.
            holder.textview_pe.setText(data.get(groupPosition).msg.get(childPosition).inf);

            return views;
        }

        class ChildHolder {
            private TextView textview_pe;
            private TextView textview_pes;
            private View tvDivider;
            private TextView tvItem;
            private TextView textview_pes1;
            private TextView textview_pes2;
        }


        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Returning true lets child rows respond to clicks.
            return true;
        }

        class GroupHolder {
            private TextView tvGroup;
            private ProgressBar progressBar_s;
            private TextView nbear;
            private TextView day_textview;
            private ImageView jiantou;
        }
    }
}
