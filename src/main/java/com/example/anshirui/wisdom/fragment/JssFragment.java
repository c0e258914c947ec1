/*
 * Fetches per-day groups for the stored user from a server and shows them in an expandable list,
 * with a progress bar for each group. initView reads user_id, makes the lineer_lout background
 * partly transparent, starts the load through initDatas and makes the pp text open LiShiActivity.
 * initDatas creates a Handler, then starts a worker thread that posts user_id and eid "1" to
 * NetworkConnectionsUtils.yujingper, stores the reply in reustper and sends message 0. The handler
 * parses that reply with Gson into JsperModelds and, when status is "1", attaches a
 * FragmentRelateEpAdapter that shows each group's day and pct with one child line.
 */
package com.example.anshirui.wisdom.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.anshirui.wisdom.Molde.JsperModelds;
import com.example.anshirui.wisdom.Molde.YuModleds;
import com.example.anshirui.wisdom.R;
import com.example.anshirui.wisdom.activity.LiShiActivity;
import com.example.anshirui.wisdom.utils.ExpandableListViewForScrollView;
import com.example.anshirui.wisdom.utils.ListViewParamsUtils;
import com.example.anshirui.wisdom.utils.NetworkConnectionsUtils;
import com.example.anshirui.wisdom.utils.OkHttpClientManager;
import com.google.gson.Gson;

import java.util.List;

public class JssFragment extends BaseDiscoverFragment {
    private ExpandableListViewForScrollView text_listview;
    private TextView pp;
    private LinearLayout lineer_lout;
    private String user_id;
    private Handler handler;
    private String reustper;

    @Override
    public View initView() {
        View view = View.inflate(getContext(), R.layout.fragment_fss, null);
        // The fallback is the field's own value, null at this point, so an absent "user_id" key
        // makes the request carry null.
        user_id = mActivity.getSharedPreferences("user_info", mActivity.MODE_PRIVATE).getString("user_id", user_id);
        pp = (TextView) view.findViewById(R.id.pp);
        lineer_lout = (LinearLayout) view.findViewById(R.id.lineer_lout);
        text_listview = (ExpandableListViewForScrollView) view.findViewById(R.id.text_listview);
        // Drawable alpha runs from 0 to 255, so 85 leaves the background about one third opaque.
        lineer_lout.getBackground().setAlpha(85);
        initDatas();
        pp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), LiShiActivity.class);
                startActivity(intent);
            }
        });
        return view;
    }

    private void initDatas() {
        // The Handler is created before the thread starts because the thread calls
        // handler.obtainMessage. handleMessage runs on the looper of the thread that called
        // initDatas, so the adapter is set there rather than on the worker.
        handler = new Handler() {
            public void handleMessage(android.os.Message msg) {
                // Only what 0 is handled. reustper is safe to read here because the worker assigns
                // it before sending the message.
                if (msg.what == 0) {
                    JsperModelds jsperModelds = new Gson().fromJson(reustper, JsperModelds.class);
                    String status = jsperModelds.status;
                    List<YuModleds> data = jsperModelds.data;
                    // Status "0" leaves the list untouched, and any status other than "0" or "1"
                    // is also ignored, so only "1" fills the list.
                    if (status.equals("0")) {
                    } else if (status.equals("1")) {
                        FragmentRelateEpAdapter groupViewAdapter = new FragmentRelateEpAdapter(data);
                        ListViewParamsUtils.setListViewHeightBasedOnChildren(text_listview);
                        // The adapter is built from the parsed data list. setGroupIndicator(null)
                        // removes the default expand arrow, so the row's own jiantou_per image is
                        // the only indicator.
                        text_listview.setAdapter(groupViewAdapter);
                        text_listview.setGroupIndicator(null);
                    }
                }
            }
        };
        // postAsString blocks, so it runs on a new thread. If it throws, the stack trace is
        // printed and no message is sent, leaving the list empty.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // eid is always sent as the constant "1" alongside the stored user_id.
                    reustper = OkHttpClientManager.postAsString(NetworkConnectionsUtils.yujingper, new OkHttpClientManager.Param("user_id", user_id),new OkHttpClientManager.Param("eid","1"));
                    Log.i("Date", "hahahahahh----------" + reustper);
                    Message message = handler.obtainMessage();
                    message.what = 0;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    public class FragmentRelateEpAdapter extends BaseExpandableListAdapter {
        /**
         * Each YuModleds is one group, and its msg list supplies the child text. The list is kept
         * by reference.
         */
        private List<YuModleds> data;
        private String day;

        public FragmentRelateEpAdapter(List<YuModleds> data) {
            this.data = data;
        }

        @Override
        public int getGroupCount() {
            return data.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Every group reports exactly one child, so only msg.get(0) of each group is ever
            // shown.
            return 1;
        }

        @Override
        public Object getGroup(int groupPosition) {
            // The group object is the group's whole msg list, while getChild returns a single
            // entry's inf string.
            return data.get(groupPosition).msg;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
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
            // The ids are plain positions, so an id refers to the same group only while data keeps
            // its order.
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupHolder holder = null;
            if (convertView == null) {
                holder = new GroupHolder();
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_lte_relate_per, null);
                holder.text_day = (TextView) convertView.findViewById(R.id.text_day);
                holder.nbear_per = (TextView) convertView.findViewById(R.id.nbear_per);
                holder.text_tile = (TextView) convertView.findViewById(R.id.text_tile);
                holder.jiantou_per = (ImageView) convertView.findViewById(R.id.jiantou_per);
                holder.progressBar_s = (ProgressBar) convertView.findViewById(R.id.progressBar_s);
                convertView.setTag(holder);
                // Set up once per inflated row. A ClipDrawable shows the part of the red bar given
                // by its level, which ProgressBar derives from progress over max, so 40 out of a
                // max of 100 shows 40 percent of the bar. The grey background fills the rest.
                ClipDrawable clipDrawable = new ClipDrawable(new ColorDrawable(Color.parseColor("#FF6E62")), Gravity.LEFT | Gravity.CENTER_VERTICAL, ClipDrawable.HORIZONTAL);
                holder.progressBar_s.setProgressDrawable(clipDrawable);
                holder.progressBar_s.setBackgroundColor(Color.parseColor("#EAECEF"));
            } else {
                holder = (GroupHolder) convertView.getTag();
            }
            // Progress is set on every bind, so a recycled row shows this group's bar; pct must be
            // an integer string, e.g. "40" gives 40 of the bar's max.
            String pct = data.get(groupPosition).pct;
            holder.progressBar_s.setProgress(Integer.parseInt(pct));
            // text_day gets the group's day, and nbear_per shows the same pct string that drives
            // the bar.
            holder.text_day.setText(data.get(groupPosition).day);
            holder.nbear_per.setText(data.get(groupPosition).pct);
            // The arrow is chosen on every bind from the expanded state: xiangshang when open and
            // xiangxia when closed.
            if (isExpanded) {
                holder.jiantou_per.setImageResource(R.mipmap.xiangshang);
            } else {
                holder.jiantou_per.setImageResource(R.mipmap.xiangxia);
            }
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ChildHolder holder = null;
            if (convertView == null) {
                holder = new ChildHolder();
                convertView = View.inflate(mActivity, R.layout.item_lte_relate_per_ed, null);
                holder.textvie_pers = (TextView) convertView.findViewById(R.id.textvie_pers);
                convertView.setTag(holder);
            } else {
                holder = (ChildHolder) convertView.getTag();
            }
            // childPosition is always 0 because getChildrenCount returns 1, so this reads
            // msg.get(0).inf.
            holder.textvie_pers.setText(data.get(groupPosition).msg.get(childPosition).inf);
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Returning true lets child rows receive click events.
            return true;
        }

        class GroupHolder {
            private TextView text_day;
            private TextView nbear_per;
            private TextView text_tile;
            private ImageView jiantou_per;
            private ProgressBar progressBar_s;
        }

        class ChildHolder {
            private TextView textvie_pers;
        }
    }
}
