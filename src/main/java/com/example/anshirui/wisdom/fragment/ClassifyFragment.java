/*
 * Shows, for one user, a server-supplied list of people, each row with a name, phone, avatar and
 * an expandable list of its ill entries. initView picks the user_id and starts a worker thread
 * that posts it with eid "1" to the yjx endpoint, stores the reply in reust and sends message 0 to
 * handler. handleMessage parses reust with Gson and either shows Relatve_lout_esp_ter or installs
 * MyxsedAdapter on listview. Each row of MyxsedAdapter gets its own FragmentRelateEpAdapter for
 * that row's ill list, and its lsyj label opens XanrXiActivity for that person.
 */
package com.example.anshirui.wisdom.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.anshirui.wisdom.Molde.MoledY;
import com.example.anshirui.wisdom.Molde.TakeYuJModleds;
import com.example.anshirui.wisdom.Molde.YjModleds;
import com.example.anshirui.wisdom.Molde.YuJModelds;
import com.example.anshirui.wisdom.R;
import com.example.anshirui.wisdom.activity.WebActivity;
import com.example.anshirui.wisdom.activity.XanrXiActivity;
import com.example.anshirui.wisdom.entity.ClassifyDataModel;
import com.example.anshirui.wisdom.utils.CircleImageView;
import com.example.anshirui.wisdom.utils.ListViewParamsUtils;
import com.example.anshirui.wisdom.utils.NetworkConnectionsUtils;
import com.example.anshirui.wisdom.utils.OkHttpClientManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ClassifyFragment extends BaseDiscoverFragment {
    private ListView listview;
    private String result;
    private WebView myWebView;
    private List<MoledY> illvalue;
    private List<MoledY> breathList;
    private ArrayList<ClassifyDataModel> list;
    private TextView iv_logo;
    private ImageView imageView;
    private List<String> listDatas;
    private WebActivity webActivity;
    private String url;
    private View mErrorView;
    private TextView tv_title;
    private String urls;
    private int number = 0;
    private String user_id;
    private String reust;
    private List<YjModleds> ill;
    private String token;
    private TextView viewById;
    private List<TakeYuJModleds> data;
    private Handler handler;
    private RelativeLayout Relatve_lout_esp_ter;
    private ProgressBar pg;
    private TextView viewById1;
    private Handler handlers;
    private int num = 0;
    private TextView viewById2;
    private String start;
    private String starts;
    @Override
    public View initView() {


        // Adds the fullscreen flag to the host activity's window, and this code never clears it,
        // so it stays after the fragment is gone.
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View view = View.inflate(mActivity, R.layout.classi_fragment, null);

        // Same "user_info" preferences file that EwFragment reads the stored user_id from.
        SharedPreferences sp = mActivity.getSharedPreferences("user_info", Context.MODE_PRIVATE);

        // The "ur_id" argument only selects the source; the id itself is read from the host
        // activity's intent, so an argument without a matching intent extra yields a null user_id.
        if ((String) getArguments().get("ur_id") != null) {
            user_id = getActivity().getIntent().getStringExtra("ur_id");
        } else {
            // Falls back to the stored id, with the field's current value as the default, which is
            // null on a freshly created fragment.
            user_id = sp.getString("user_id", user_id);
        }
        listview = (ListView) view.findViewById(R.id.listview);
        Relatve_lout_esp_ter = (RelativeLayout) view.findViewById(R.id.Relatve_lout_esp_ter);
        // The no-argument Handler binds to the looper of the thread running initView, so
        // handleMessage runs there and may touch views, while the worker thread below may not.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // What 0 is the only message the worker thread sends, and it is sent only after
                // reust has been assigned.
                if (msg.what == 0) {
                    Gson gson = new Gson();
                    // reust holds the raw reply text; if the request threw, no message arrives and
                    // this parse never runs.
                    YuJModelds user = gson.fromJson(reust, YuJModelds.class);
                    String message = user.message;
                    String status = user.status;
                    List<TakeYuJModleds> data = user.data;
                    // Status "0" shows Relatve_lout_esp_ter and toasts the server's message; "1"
                    // shows the list or, for an empty data list, the same layout; any other status
                    // leaves the screen unchanged.
                    if (status.equals("0")) {
                        Relatve_lout_esp_ter.setVisibility(View.VISIBLE);

                        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
                    } else if (status.equals("1")) {

                        if (data.size() > 0) {
                            Relatve_lout_esp_ter.setVisibility(View.GONE);
                            MyxsedAdapter myxsedAdapter = new MyxsedAdapter(data);
                            ListViewParamsUtils.setListViewHeightBasedOnChildren(listview);
                            listview.setAdapter(myxsedAdapter);
                        } else {
                            Relatve_lout_esp_ter.setVisibility(View.VISIBLE);

                        }

                    }

                }
            }
        };
        // The request blocks, so it runs on a plain background thread; Android refuses network
        // calls on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Sent as two form parameters, user_id as resolved above (possibly null) and a
                    // fixed eid of "1".
                    reust = OkHttpClientManager.postAsString(NetworkConnectionsUtils.yjx
                            , new OkHttpClientManager.Param("user_id", user_id)
                            , new OkHttpClientManager.Param("eid", "1"));
                    Log.i("Date", "hahahahahh----------" + reust);
                    // obtainMessage takes a message from the shared pool already targeted at
                    // handler.
                    Message msg = handler.obtainMessage();
                    msg.what = 0;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    // A failed request is only logged; no message is sent, so the list stays empty
                    // and no toast appears.
                    e.printStackTrace();
                }
            }
        }).start();

        return view;

    }

    /**
     * Decodes a Base64 string and then its bytes as an image; returns null if the text is not
     * valid Base64 (the exception is caught) or if BitmapFactory cannot decode the bytes.
     */
    public Bitmap str2Bitmap(String base64) {
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(base64, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray,
                    0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    /**
     * One row per TakeYuJModleds entry from the parsed reply; the list passed in is kept as is and
     * read on every bind.
     */
    class MyxsedAdapter extends BaseAdapter {

        private List<TakeYuJModleds> data;

        public MyxsedAdapter(List<TakeYuJModleds> data) {
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            // Item ids are simply the row positions.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // View-holder reuse: a new row inflates lise_adterds and caches its views in the tag,
            // and a recycled row takes them back from the tag.
            MysHolder mysHolder = null;
            if (convertView == null) {
                mysHolder = new MysHolder();
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.lise_adterds, null);
                mysHolder.lsyj = (TextView) convertView.findViewById(R.id.lsyj);
                mysHolder.phone = (TextView) convertView.findViewById(R.id.phone);
                mysHolder.xExpandableListView = (ExpandableListView) convertView.findViewById(R.id.listview_xe);
                mysHolder.wode = (TextView) convertView.findViewById(R.id.wode);
                mysHolder.listview_erps = (CircleImageView) convertView.findViewById(R.id.listview_erps);
                convertView.setTag(mysHolder);
            } else {
                mysHolder = (MysHolder) convertView.getTag();
            }
            // Also overwrites the fragment-level ill field, so it always holds the list of the
            // most recently bound row.
            ill = data.get(position).ill;
            // A fresh child adapter on every bind, so a recycled row shows this position's entries
            // rather than those of the row it last displayed.
            FragmentRelateEpAdapter fragmentRelateEpAdapter = new FragmentRelateEpAdapter(ill);
            mysHolder.xExpandableListView.setAdapter(fragmentRelateEpAdapter);
            // Hides the built-in group arrow; getGroupView sets its own up or down icon instead.
            mysHolder.xExpandableListView.setGroupIndicator(null);
            mysHolder.wode.setText(data.get(position).name);
            mysHolder.phone.setText(data.get(position).phone);

            // Each bind sets the avatar either way, a Glide load for a non-null icon or the
            // bundled placeholder, so a recycled row never keeps the previous person's picture.
            if (data.get(position).icon != null) {
                Glide.with(getActivity()).load(data.get(position).icon)
                        .into(mysHolder.listview_erps);
            } else {
                mysHolder.listview_erps.setImageDrawable(getResources().getDrawable(R.mipmap.location_image_person));
            }

            // The listener is replaced on every bind and captures this bind's final position.
            mysHolder.lsyj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, XanrXiActivity.class);
                    // The same person id goes out under both "ur_id" and "id".
                    intent.putExtra("ur_id", data.get(position).id);
                    intent.putExtra("id", data.get(position).id);
                    // Passes the type of the first ill entry, or null when this person has no ill
                    // entries.
                    intent.putExtra("type", data.get(position).ill.isEmpty() ? null : data.get(position).ill.get(0).type);
                    intent.putExtra("name", data.get(position).name);
                    startActivity(intent);
                }
            });


            return convertView;
        }

        class MysHolder {
            TextView lsyj;
            ListView view_listview_ed;
            ExpandableListView xExpandableListView;
            TextView wode;
            TextView phone;
            CircleImageView listview_erps;
        }
    }


    /**
     * Groups are the ill entries and show illname; each group has at most one child, which shows
     * v1 of its first illvalue.
     */
    public class FragmentRelateEpAdapter extends BaseExpandableListAdapter {
        private List<YjModleds> ill;


        public FragmentRelateEpAdapter(List<YjModleds> ill) {
            this.ill = ill;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        @Override
        public boolean hasStableIds() {
            // Ids are the positions themselves, as returned by getGroupId and getChildId below.
            return true;
        }

        @Override
        public int getGroupCount() {
            return ill.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // One, or none for an ill entry with an empty illvalue list.
            return Math.min(1, ill.get(groupPosition).illvalue.size());
        }

        @Override
        public Object getGroup(int groupPosition) {
            return ill.get(groupPosition).illname;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // childPosition can only be 0 here, since getChildrenCount never reports more than one
            // child.
            return ill.get(groupPosition).illvalue.get(childPosition).v1;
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
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            //  初始化或者复用控件
            GroupHolder groupHolder = null;
            if (convertView == null) {
                groupHolder = new GroupHolder();
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_lte_relate_group,
                        null);
                groupHolder.stair_icon = (ImageView) convertView.findViewById(R.id.stair_icon);
                groupHolder.text_tile = (TextView) convertView.findViewById(R.id.text_tile);
                convertView.setTag(groupHolder);
            } else {
                groupHolder = (GroupHolder) convertView.getTag();
            }
            // The arrow icon follows the expansion state on each redraw, up when expanded and down
            // when collapsed.
            if (isExpanded) {
                groupHolder.stair_icon.setImageResource(R.mipmap.xiangshang);
            } else {
                groupHolder.stair_icon.setImageResource(R.mipmap.xiangxia);
            }

            //  根据数据源的改变，更新控件的显示
            if (ill.get(groupPosition).illname != null) {
                groupHolder.text_tile.setText(ill.get(groupPosition).illname);
            }

            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            //      初始化或者复用控件
            ChildHolder childHolder = null;
            if (convertView == null) {
                childHolder = new ChildHolder();
                convertView = View.inflate(mActivity, R.layout.item_lte_relate_child,
                        null);
                childHolder.textview_pe = (TextView) convertView.findViewById(R.id.textview_pe);
                convertView.setTag(childHolder);
            } else {
                childHolder = (ChildHolder) convertView.getTag();
            }

            //      根据数据源的改变，更新控件的显示

            if (ill.get(groupPosition).illvalue.get(childPosition).v1 != null) {
                // When v1 is null the text is left as it was.
                childHolder.textview_pe.setText(ill.get(groupPosition).illvalue.get(childPosition).v1);
            }


            return convertView;
        }


        class GroupHolder {
            private TextView text_tile;
            private ImageView stair_icon;
            private TextView tvGroup;
        }

        class ChildHolder {
            private TextView tvItem;
            private View tvDivider;
            private TextView textview_pe;
            private TextView textview_pes;
            private TextView textview_pes1;
            private TextView textview_pes2;
        }


    }

}
