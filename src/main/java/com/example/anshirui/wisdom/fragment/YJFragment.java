/*
 * Lists warnings. initView takes the user id from the ur_id argument or the user_info preferences
 * and posts it with eid=1 to NetworkConnectionsUtils.yujing on a new thread. handler parses the
 * body as TakeYJModelds. When status is "1", each TakeYJSModleds item becomes a row_two row: the
 * label from word() plus the value, then the time. Otherwise the server message is toasted.
 */
package com.example.anshirui.wisdom.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.example.anshirui.wisdom.Molde.TakeYJModelds;
import com.example.anshirui.wisdom.Molde.TakeYJSModleds;
import com.example.anshirui.wisdom.R;
import com.example.anshirui.wisdom.utils.MyListView;
import com.example.anshirui.wisdom.utils.NetworkConnectionsUtils;
import com.example.anshirui.wisdom.utils.OkHttpClientManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 历史预警 (yujing) of the "ur_id" argument, or of the signed-in user when it is null.
 */
public class YJFragment extends BaseDiscoverFragment {
    private MyListView list_a;
    private String user_id, result;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            TakeYJModelds mode = new Gson().fromJson(result, TakeYJModelds.class);
            if ("1".equals(mode.status)) {
                // SimpleAdapter binds key "a" to row_t1 and key "b" to row_t2, so the keys put
                // below must match the from array.
                List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
                // mode.data must be non-null when status is "1"; an empty list produces an empty
                // list view.
                for (TakeYJSModleds item : mode.data) {
                    Map<String, String> row = new HashMap<String, String>();
                    row.put("a", word(item.type) + "   " + item.value);
                    row.put("b", item.time);
                    rows.add(row);
                }
                list_a.setAdapter(new SimpleAdapter(mActivity, rows, R.layout.row_two, new String[]{"a", "b"}, new int[]{R.id.row_t1, R.id.row_t2}));
            } else {
                Toast.makeText(mActivity, mode.message, Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public View initView() {
        View view = View.inflate(mActivity, R.layout.yj_fragment, null);
        list_a = (MyListView) view.findViewById(R.id.list_a);
        // getArguments() must be non-null, so this fragment has to be created with a Bundle, even
        // one without ur_id.
        user_id = getArguments().getString("ur_id");
        if (user_id == null) {
            // The default is the still-null field, so with neither source the request sends an
            // empty user_id.
            user_id = mActivity.getSharedPreferences("user_info", mActivity.MODE_PRIVATE).getString("user_id", user_id);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    result = OkHttpClientManager.postAsString(NetworkConnectionsUtils.yujing, new OkHttpClientManager.Param("user_id", user_id), new OkHttpClientManager.Param("eid", "1"));
                    handler.sendEmptyMessage(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
        return view;
    }

    /**
     * Turns type codes into labels; 5 and any unknown code show the code itself, so "9" stays "9".
     * A null type throws NullPointerException in the string switch.
     */
    private String word(String type) {
        switch (type) {
            case "1": return "心率异常";
            case "2": return "呼吸异常";
            case "3": return "体动异常";
            case "4": return "血压大数据";
            case "6": return "呼吸大数据异常";
            case "7": return "离床";
            default: return type;
        }
    }
}
