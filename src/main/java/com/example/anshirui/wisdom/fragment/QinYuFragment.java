/*
 * Shows an expandable list of warning assessments for one user, fetched from the server. initView
 * picks the user id, then initDatas starts a worker thread that posts the user id to the endpoint
 * and stores the response text in reustper. The thread signals a Handler, which parses that text
 * with Gson and, when the status is "1", attaches a FragmentRelateEpAdapter to the list. Each
 * group row shows a day, a percentage and a matching progress bar, and its single child row shows
 * a text message.
 */
package com.example.anshirui.wisdom.fragment;

import android.content.SharedPreferences;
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
import com.example.anshirui.wisdom.utils.ExpandableListViewForScrollView;
import com.example.anshirui.wisdom.utils.ListViewParamsUtils;
import com.example.anshirui.wisdom.utils.NetworkConnectionsUtils;
import com.example.anshirui.wisdom.utils.OkHttpClientManager;
import com.google.gson.Gson;

import java.util.List;

public class QinYuFragment extends BaseDiscoverFragment {


    /**
     * Read by the worker thread when it builds the request, so it must be set before initDatas
     * runs.
     */
    private String user_id;

    private ExpandableListViewForScrollView expandableListViewForScrollView;
    /**
     * Raw response body; written by the worker thread and read later by the Handler on its own
     * thread.
     */
    private String reustper;


    private Handler handler;

    @Override
    public View initView() {

        View view = View.inflate(mActivity, R.layout.qinyu_fragment, null);

        SharedPreferences preferences = mActivity.getSharedPreferences("user_info", mActivity.MODE_PRIVATE);

        // A non-null "ur_id" argument only selects the source: the id itself is then read from the
        // hosting activity's intent extra "ur_id", not from the argument. Otherwise the stored
        // "user_id" preference is used, with the field's current value (null on first call) as the
        // default.
        String user_ids = (String) getArguments().get("ur_id");
        if (user_ids != null) {
            user_id = getActivity().getIntent().getStringExtra("ur_id");

        }else {
            user_id = preferences.getString("user_id", user_id);

        }
        // The list view is looked up after this call, which still works: the Handler queues onto
        // the creating thread's looper, so handleMessage cannot run until initView has returned.
        initDatas();


        expandableListViewForScrollView = (ExpandableListViewForScrollView) view.findViewById(R.id.text_listview_pers);


        return view;
    }


    private void initDatas() {
        // A Handler built without a Looper binds to the creating thread's looper, so the UI work
        // below runs there rather than on the worker thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0) {
                    Gson gson = new Gson();
                    JsperModelds jsperModelds = gson.fromJson(reustper, JsperModelds.class);

                    String status = jsperModelds.status;
                    List<YuModleds> data = jsperModelds.data;
                    // Status "0" leaves the list unchanged; any value other than "0" or "1" is
                    // ignored too.
                    if (status.equals("0")) {

                    } else if (status.equals("1")) {

                        FragmentRelateEpAdapter relateEpAdapter = new FragmentRelateEpAdapter(data);

                        ListViewParamsUtils.setListViewHeightBasedOnChildren(expandableListViewForScrollView);

                        expandableListViewForScrollView.setAdapter(relateEpAdapter);
                        // Hides the default group arrow, since each group row draws its own arrow
                        // image.
                        expandableListViewForScrollView.setGroupIndicator(null);


                    }

                }
            }
        };

        new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Blocking network call, which is why it runs on a separate thread.
                            reustper = OkHttpClientManager.postAsString(
                                    NetworkConnectionsUtils.yujingper,
                                    new OkHttpClientManager.Param("user_id",user_id),
                                    new OkHttpClientManager.Param("eid","1")
                            );
                            Log.i("Date", "hahahahahh----------" + reustper);

                            Message msgs = handler.obtainMessage();
                            msgs.what = 0;
                            handler.sendMessage(msgs);

                        } catch (Exception e) {
                            // On failure no message is sent, so the list is never filled.
                            e.printStackTrace();
                        }
                    }

                }
        ).start();

    }

    /**
     * 预警评估
     * 适配器
     */
    public class FragmentRelateEpAdapter extends BaseExpandableListAdapter {

        /**
         * One entry per group. Each entry's msg list supplies the child text.
         */
        private List<YuModleds> data;
        private String day;

        public FragmentRelateEpAdapter(List<YuModleds> data) {
            this.data = data;
        }

        @Override
        public int getGroupCount() {
            // One group per entry; an empty list gives an empty view.
            return data.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Every group has exactly one child, so childPosition is always 0 and only the first
            // msg item is ever shown.
            return 1;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return data.get(groupPosition).msg;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return data.get(groupPosition).msg.get(childPosition).inf;
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Positions serve as ids. hasStableIds returns true, which holds only while data is
            // not reordered.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }


        class GroupHolder {
            private TextView tvGroup, nbear, nbear_per, text_day, text_tile;
            private LinearLayout linersdd;
            private ImageView jiantou_per;
            private ProgressBar progressBar_s;

        }

        class ChildHolder {
            private TextView textvie_pers;
            private LinearLayout liner_lou_id;
        }


        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupHolder holder;
            // Views are reused: the holder and the progress drawable are created only when a row
            // is first inflated, and the holder is stored in the tag.
            if (convertView == null) {
                holder = new GroupHolder();
                // 加载布局
                convertView = LayoutInflater.from(mActivity).inflate(
                        R.layout.item_lte_relate_ed, null);
                holder.text_day = (TextView) convertView.findViewById(R.id.days);
                holder.nbear_per = (TextView) convertView.findViewById(R.id.nbear_pers);
                holder.text_tile = (TextView) convertView.findViewById(R.id.text_tile);
                holder.jiantou_per = (ImageView) convertView.findViewById(R.id.jiantou);
                holder.progressBar_s = (ProgressBar) convertView.findViewById(R.id.progressBar_s);
                holder.linersdd = (LinearLayout) convertView.findViewById(R.id.linersdd);
                convertView.setTag(holder);

                //进度条颜色
                // The solid colour is clipped horizontally from the left, so the progress level
                // shows as a filled bar of that width.
                ClipDrawable d=new ClipDrawable(new ColorDrawable(
                        Color.parseColor("#FF6E62")), Gravity.CENTER_VERTICAL | Gravity.LEFT, ClipDrawable.HORIZONTAL);
                holder.progressBar_s.setProgressDrawable(d);
                holder.progressBar_s.setBackgroundColor(Color.parseColor("#EAECEF"));

            } else {
                holder = (GroupHolder) convertView.getTag();
            }
            String pctc =data.get(groupPosition).pct ;
            // Parses pct as a whole number. For example "40" sets progress 40, while text such as
            // "40%" or "" makes parseInt throw NumberFormatException.
            holder.progressBar_s.setProgress(Integer.parseInt(pctc));

            holder.text_day.setText(data.get(groupPosition).day);
            holder.nbear_per.setText(data.get(groupPosition).pct);


            // An alpha of 85 out of 255 makes the row background about one third opaque.
            holder.linersdd.getBackground().setAlpha(85);
            // The arrow is set every time, because a reused view would otherwise keep the arrow
            // from its previous group.
            if (isExpanded) {
                holder.jiantou_per.setImageResource(R.mipmap.xiangshang);
            } else {
                holder.jiantou_per.setImageResource(R.mipmap.xiangxia);
            }

            return convertView;
        }


        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ChildHolder holder;
            // Same reuse pattern as the group rows, through ChildHolder.
            if (convertView == null) {
                holder = new ChildHolder();
                convertView = View.inflate(mActivity, R.layout.item_lte_relate_ger, null);
                holder.textvie_pers = (TextView) convertView.findViewById(R.id.textvie_pers_ss);
                holder.liner_lou_id = (LinearLayout) convertView.findViewById(R.id.liner_lou_id);
                convertView.setTag(holder);

            } else {
                holder = (ChildHolder) convertView.getTag();
            }


            // Uses the first msg item, since the adapter gives each group one child. An empty msg
            // list would throw here.
            holder.textvie_pers.setText(data.get(groupPosition).msg.get(childPosition).inf);

            holder.liner_lou_id.getBackground().setAlpha(85);
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }

}
