/*
 * When the screen opens, it fetches the signed-in user's addresses from dizhi on a background
 * thread, and the handler shows each address as a two-line row. Tapping a row sends that address's
 * ua_id and isdefault to ManagementActivity and closes this screen. data keeps the parsed list so
 * a row position maps back to its address.
 */
package com.example.anshirui.wisdom.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.example.anshirui.wisdom.Molde.TakeSiteModelds;
import com.example.anshirui.wisdom.Molde.TakeSitepeModelds;
import com.example.anshirui.wisdom.R;
import com.example.anshirui.wisdom.utils.EndApp;
import com.example.anshirui.wisdom.utils.NetworkConnectionsUtils;
import com.example.anshirui.wisdom.utils.OkHttpClientManager;
import com.example.anshirui.wisdom.utils.StatusBarUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks the delivery address (dizhi) and hands ua_id/isdefault back to ManagementActivity.
 */
public class SiteActivity extends Activity {
    private ListView list_a;
    private String user_id, result;
    /**
     * Kept in the same order the rows were built, so a list position indexes straight into it.
     */
    private List<TakeSitepeModelds> data;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            TakeSiteModelds mode = new Gson().fromJson(result, TakeSiteModelds.class);
            // On status "1" the list is shown; any other status only toasts the message and leaves
            // the list empty.
            if ("1".equals(mode.status)) {
                data = mode.data;
                List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
                for (TakeSitepeModelds item : data) {
                    Map<String, String> row = new HashMap<String, String>();
                    // Row "a" reads consignee, three spaces, then moblie; row "b" puts "[默认] "
                    // before the address only when isdefault is exactly "1". The adapter binds the
                    // two keys to row_t1 and row_t2.
                    row.put("a", item.consignee + "   " + item.moblie);
                    row.put("b", ("1".equals(item.isdefault) ? "[默认] " : "") + item.address);
                    rows.add(row);
                }
                list_a.setAdapter(new SimpleAdapter(SiteActivity.this, rows, R.layout.row_two, new String[]{"a", "b"}, new int[]{R.id.row_t1, R.id.row_t2}));
            } else {
                Toast.makeText(SiteActivity.this, mode.message, Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        StatusBarUtil.initWindow(this, Color.parseColor("#FFFFFF"), false);
        EndApp.getInstance().addActivity(this);
        // user_id is null when none is stored, since the fallback is the unset field.
        user_id = getSharedPreferences("user_info", MODE_PRIVATE).getString("user_id", user_id);
        ((TextView) findViewById(R.id.title_a)).setText("选择收货地址");
        findViewById(R.id.back_a).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        list_a = (ListView) findViewById(R.id.list_a);
        list_a.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // CLEAR_TOP recreates the open ManagementActivity with the chosen address.
                Intent intent = new Intent(SiteActivity.this, ManagementActivity.class);
                intent.putExtra("ua_id", data.get(position).ua_id);
                intent.putExtra("isdefault", data.get(position).isdefault);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs once per creation; a failed request is only logged, so the list stays
                    // empty.
                    result = OkHttpClientManager.postAsString(NetworkConnectionsUtils.dizhi, new OkHttpClientManager.Param("user_id", user_id));
                    handler.sendEmptyMessage(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
