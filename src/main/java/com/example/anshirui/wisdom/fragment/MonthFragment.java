/*
 * Shows a report as a plain text list. initView inflates the layout, reads user_id and starts a
 * thread that posts user_id and eid=1 to url(), so the request runs each time the view is created.
 * handler reads the body as a generic JsonObject. When status is "1", it turns the data element
 * into strings through rows() and shows one per row_one item; otherwise it toasts message. url()
 * and rows() are the two hooks a subclass overrides to keep this flow with another endpoint and
 * row format.
 */
package com.example.anshirui.wisdom.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.example.anshirui.wisdom.Molde.WeekDataModel;
import com.example.anshirui.wisdom.R;
import com.example.anshirui.wisdom.utils.NetworkConnectionsUtils;
import com.example.anshirui.wisdom.utils.OkHttpClientManager;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 月报 (xyb): one line per day: date, heart, breath, movement, hours in bed.
 * WeekFragment and TayFragment reuse it with their own url and rows.
 */
public class MonthFragment extends BaseDiscoverFragment {
    private ListView list_a;
    private String user_id, result;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            JsonObject obj = new Gson().fromJson(result, JsonObject.class);
            // obj.get returns null for an absent key, so the reply must carry status and, on the
            // failure path, message.
            if ("1".equals(obj.get("status").getAsString())) {
                list_a.setAdapter(new ArrayAdapter<String>(mActivity, R.layout.row_one, rows(obj.get("data"))));
            } else {
                Toast.makeText(mActivity, obj.get("message").getAsString(), Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public View initView() {
        View view = View.inflate(mActivity, R.layout.report_fragment, null);
        list_a = (ListView) view.findViewById(R.id.list_a);
        // The default is the still-null field, so a missing preference yields null, which
        // postAsString sends as an empty value.
        user_id = mActivity.getSharedPreferences("user_info", mActivity.MODE_PRIVATE).getString("user_id", user_id);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // url() is called here on the worker thread, so an override runs off the main
                    // thread.
                    result = OkHttpClientManager.postAsString(url(), new OkHttpClientManager.Param("user_id", user_id), new OkHttpClientManager.Param("eid", "1"));
                    handler.sendEmptyMessage(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
        return view;
    }

    protected String url() {
        return NetworkConnectionsUtils.xyb;
    }

    /**
     * data must be a JSON array of WeekDataModel; each element becomes one line of name and the
     * four qin_bai fields joined by six spaces, and a null field prints as "null".
     */
    protected List<String> rows(JsonElement data) {
        List<String> rows = new ArrayList<String>();
        for (WeekDataModel m : new Gson().fromJson(data, WeekDataModel[].class)) {
            rows.add(m.name + "      " + m.qin_bai + "      " + m.qin_bai1 + "      " + m.qin_bai2 + "      " + m.qin_bai3);
        }
        return rows;
    }
}
