/*
 * Loads a weekly report from zhoubao for one user on a background thread, then fills three text
 * views and a day list from it. The user is the ur_id extra when present, else the stored user_id.
 * The handler parses result into TakeZBModeld, formats the heart and breath figures through fen,
 * and passes healthList to DayAdapter.
 */
package com.example.anshirui.wisdom.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.example.anshirui.wisdom.Molde.Mzhmolrd;
import com.example.anshirui.wisdom.Molde.TakeZBModeld;
import com.example.anshirui.wisdom.Molde.TakeZBSModeld;
import com.example.anshirui.wisdom.R;
import com.example.anshirui.wisdom.utils.EndApp;
import com.example.anshirui.wisdom.utils.MyListView;
import com.example.anshirui.wisdom.utils.NetworkConnectionsUtils;
import com.example.anshirui.wisdom.utils.OkHttpClientManager;
import com.example.anshirui.wisdom.utils.StatusBarUtil;
import com.google.gson.Gson;

import java.util.List;

/**
 * 周报 (zhoubao) of "ur_id", or of the signed-in user without it.
 */
public class WeeklyActivity extends Activity {
    private TextView time_a, heart_a, breath_a;
    private MyListView list_a;
    private String user_id, result;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            TakeZBModeld mode = new Gson().fromJson(result, TakeZBModeld.class);
            // Status "1" fills the views, "0" toasts the server message, and any other status
            // leaves the screen unchanged.
            if ("1".equals(mode.status)) {
                TakeZBSModeld data = mode.data;
                time_a.setText(data.time);
                // hcon supplies the heart line and bcon the breath line, each given as average,
                // highest and lowest.
                heart_a.setText(fen(data.hcon.avg, data.hcon.max, data.hcon.min));
                breath_a.setText(fen(data.bcon.avg, data.bcon.max, data.bcon.min));
                list_a.setAdapter(new DayAdapter(data.healthList));
            } else if ("0".equals(mode.status)) {
                Toast.makeText(WeeklyActivity.this, mode.message, Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weekly_activity);
        StatusBarUtil.initWindow(this, Color.parseColor("#FFFFFF"), false);
        EndApp.getInstance().addActivity(this);
        user_id = getIntent().getStringExtra("ur_id");
        // Only a missing extra falls back to the stored id; that fallback is the null field
        // itself, so with both missing user_id stays null.
        if (user_id == null) {
            user_id = getSharedPreferences("user_info", MODE_PRIVATE).getString("user_id", user_id);
        }
        time_a = (TextView) findViewById(R.id.time_a);
        heart_a = (TextView) findViewById(R.id.heart_a);
        breath_a = (TextView) findViewById(R.id.breath_a);
        list_a = (MyListView) findViewById(R.id.list_a);
        findViewById(R.id.back_a).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Each request sends eid as "1" alongside the chosen user_id.
                    result = OkHttpClientManager.postAsString(NetworkConnectionsUtils.zhoubao, new OkHttpClientManager.Param("user_id", user_id), new OkHttpClientManager.Param("eid", "1"));
                    handler.sendEmptyMessage(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Builds one line from three text values: avg "72", max "90", min "58" give "平均 72 次/分   最高 90
     * 次/分   最低 58 次/分".
     */
    private String fen(String avg, String max, String min) {
        return "平均 " + avg + " 次/分   最高 " + max + " 次/分   最低 " + min + " 次/分";
    }

    /**
     * Backs list_a with the days of healthList, one two-line row per Mzhmolrd.
     */
    class DayAdapter extends BaseAdapter {
        private List<Mzhmolrd> list;

        DayAdapter(List<Mzhmolrd> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows have no ids of their own, so the position serves as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates row_two only when there is no recycled view to reuse; both texts are set
            // again each time, so a reused row shows the current day.
            if (convertView == null) {
                convertView = View.inflate(WeeklyActivity.this, R.layout.row_two, null);
            }
            ((TextView) convertView.findViewById(R.id.row_t1)).setText(list.get(position).day);
            ((TextView) convertView.findViewById(R.id.row_t2)).setText("健康评分 " + list.get(position).grade);
            return convertView;
        }
    }
}
