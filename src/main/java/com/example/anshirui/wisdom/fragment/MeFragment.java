/*
 * Builds the account tab. initView inflates the header views and adds one clickable row per LABELS
 * entry, each opening the Activity at the same index in PAGES. Each onResume reads user_id from
 * the user_info preferences and posts it to NetworkConnectionsUtils.me on a new thread. The thread
 * stores the body in result and signals handler, bound to the looper of the thread that constructs
 * the fragment. handler parses the body into UserInMefoears and fills name, phone and avatar, or
 * toasts the server message when status is not "1".
 */
package com.example.anshirui.wisdom.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.anshirui.wisdom.Molde.UserInMefoears;
import com.example.anshirui.wisdom.R;
import com.example.anshirui.wisdom.activity.AdministrationActivity;
import com.example.anshirui.wisdom.activity.EquipmentActivity;
import com.example.anshirui.wisdom.activity.FeedbackActivity;
import com.example.anshirui.wisdom.activity.NameActivity;
import com.example.anshirui.wisdom.activity.OnerActivity;
import com.example.anshirui.wisdom.activity.OrderActivity;
import com.example.anshirui.wisdom.activity.QqbActivity;
import com.example.anshirui.wisdom.utils.CircleImageView;
import com.example.anshirui.wisdom.utils.NetworkConnectionsUtils;
import com.example.anshirui.wisdom.utils.OkHttpClientManager;
import com.google.gson.Gson;

/**
 * 我的 tab: avatar, name and phone (me), then one row per account screen.
 */
public class MeFragment extends BaseDiscoverFragment {
    /**
     * LABELS and PAGES are parallel arrays: row i shows LABELS[i] and opens PAGES[i], so both must
     * keep the same order, and a shorter PAGES throws ArrayIndexOutOfBoundsException in initView.
     */
    private static final String[] LABELS = {"个人资料", "修改昵称", "我的订单", "地址管理", "授权账户", "设备密码", "意见反馈"};
    private static final Class[] PAGES = {OnerActivity.class, NameActivity.class, OrderActivity.class, AdministrationActivity.class, QqbActivity.class, EquipmentActivity.class, FeedbackActivity.class};
    private CircleImageView me_icon;
    private TextView me_name, me_phone;
    /**
     * result is written by the request thread before sendEmptyMessage and read afterwards in
     * handleMessage.
     */
    private String user_id, result;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The message carries no data; the reply is taken from the result field.
            UserInMefoears me = new Gson().fromJson(result, UserInMefoears.class);
            if ("1".equals(me.status)) {
                me_name.setText(me.user_name);
                me_phone.setText(me.phone);
                // A null icon shows the bundled placeholder; any other value is handed to Glide as
                // the load source.
                if (me.icon == null) {
                    me_icon.setImageResource(R.mipmap.location_image_person);
                } else {
                    Glide.with(getActivity()).load(me.icon).into(me_icon);
                }
            } else {
                Toast.makeText(mActivity, me.message, Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public View initView() {
        View view = View.inflate(mActivity, R.layout.me_fragment, null);
        me_icon = (CircleImageView) view.findViewById(R.id.me_icon);
        me_name = (TextView) view.findViewById(R.id.me_name);
        me_phone = (TextView) view.findViewById(R.id.me_phone);
        LinearLayout me_rows = (LinearLayout) view.findViewById(R.id.me_rows);
        for (int i = 0; i < LABELS.length; i++) {
            // Inflating with me_rows as parent but attachToRoot false gives the row LinearLayout
            // params from me_rows, and addView below attaches it.
            View row = LayoutInflater.from(mActivity).inflate(R.layout.me_row, me_rows, false);
            ((TextView) row.findViewById(R.id.row_label)).setText(LABELS[i]);
            // Copied into a final local so the anonymous listener captures this row's Activity
            // class rather than the loop index.
            final Class page = PAGES[i];
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(mActivity, page));
                }
            });
            me_rows.addView(row);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The default is the current field, so with nothing saved the id stays null, and
        // postAsString then sends it as an empty value.
        user_id = mActivity.getSharedPreferences("user_info", mActivity.MODE_PRIVATE).getString("user_id", user_id);
        // A new thread per resume, because postAsString blocks; returning to the tab repeats the
        // request and refreshes the header.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    result = OkHttpClientManager.postAsString(NetworkConnectionsUtils.me, new OkHttpClientManager.Param("user_id", user_id));
                    handler.sendEmptyMessage(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
