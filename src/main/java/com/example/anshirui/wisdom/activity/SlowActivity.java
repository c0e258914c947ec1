/*
 * Shows a list of health warning rows fetched from a server for the stored user, and lets the user
 * expand or collapse that list. onCreate reads user_id from the "user_info" preferences, then
 * initView binds the views and initData wires the listeners, starts the request and attaches the
 * adapter. A worker thread posts user_id with eid "1", stores the raw reply in reust and sends
 * message 2000 to a main-thread Handler. That Handler parses the reply with Gson and, on status
 * "1", replaces ill and refreshes MYlAdapter. Tapping a row opens XanrXiActivity with the user id
 * and that row's type.
 */
package com.example.anshirui.wisdom.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.anshirui.wisdom.Molde.YjModleds;
import com.example.anshirui.wisdom.Molde.YuJModelds;
import com.example.anshirui.wisdom.R;
import com.example.anshirui.wisdom.utils.EndApp;
import com.example.anshirui.wisdom.utils.NetworkConnectionsUtils;
import com.example.anshirui.wisdom.utils.OkHttpClientManager;
import com.example.anshirui.wisdom.utils.StatusBarUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

//慢病预警
public class SlowActivity extends Activity {
    private TextView textse_erp;
    private ImageView inagment_view_bp_eps;
    private TextView textview_hell_texe_eps;
    private TextView textview_peis;
    private ListView view_listview;
    private TextView view_text_size;//未显示
    private TextView view_text_size_ed;//已经显示
    private MYlAdapter mYlAdapter;
    /**
     * Created in inipData on the main thread; the worker thread uses it only to hand the finished
     * reply back.
     */
    private Handler handlers;
    /**
     * Written by the worker thread before message 2000 is sent, and read by the handler when that
     * message arrives.
     */
    private String reust;
    private String user_id;//用户id
    /**
     * Starts empty, so the adapter reports zero rows until a reply arrives; the handler swaps in a
     * new list reference, and the adapter reads this field on every call, so it sees the swap.
     */
    private List<YjModleds> ill = new ArrayList<YjModleds>();//预警行

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slow_activity);
        StatusBarUtil.initWindow(this,Color.parseColor("#2FC995"), false);
        EndApp.getInstance().addActivity(this);
        SharedPreferences sp = getSharedPreferences("user_info", Context.MODE_PRIVATE);
        // The default passed is this field itself, which is still null here, so a missing key
        // leaves user_id null.
        user_id=sp.getString("user_id", user_id);
        initView();
        initData();
    }

    private void initView() {
        textse_erp = findViewById(R.id.textse_erp);
        textse_erp.setSelected(true);
        inagment_view_bp_eps = findViewById(R.id.inagment_view_bp_eps);
        textview_hell_texe_eps = findViewById(R.id.textview_hell_texe_eps);
        textview_peis = findViewById(R.id.textview_peis);
        view_listview = findViewById(R.id.view_listview);
        view_text_size = findViewById(R.id.view_text_size);
        view_text_size_ed = findViewById(R.id.view_text_size_ed);
    }

    private void initData() {
        inagment_view_bp_eps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        textview_hell_texe_eps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Starts the network request before the adapter is attached; the handler shows the reply's
        // rows through it.
        inipData();
        textview_peis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the details screen with no extras, unlike a row tap.
                Intent intent = new Intent(SlowActivity.this, XanrXiActivity.class);
                startActivity(intent);
            }
        });
        view_text_size.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Swaps the labels so only one toggle is visible at a time.
                view_text_size.setVisibility(View.GONE);
                view_text_size_ed.setVisibility(View.VISIBLE);
                initShpe();
            }
            //展开列表：高度设为所有条目高度之和
            private void initShpe() {
                // Each row is inflated fresh (convertView null) and measured with 0 specs, which
                // is MeasureSpec.UNSPECIFIED, so each adds its natural height; for example, three
                // rows of 60 px give 180.
                int len = mYlAdapter.getCount();
                int totalHeight = 0;
                for (int i = 0; i < len; i++) {
                    View listItem = mYlAdapter.getView(i, null, view_listview);
                    listItem.measure(0, 0);
                    totalHeight += listItem.getMeasuredHeight();
                }
                // Edits the list's existing LayoutParams object in place rather than assigning new
                // ones.
                ViewGroup.LayoutParams params = view_listview.getLayoutParams();
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.height = totalHeight;
            }
        });
        view_text_size_ed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view_text_size.setVisibility(View.VISIBLE);
                view_text_size_ed.setVisibility(View.GONE);
                initShpeed();
            }
        });
        // handleMessage runs on the main looper only after onCreate returns, so mYlAdapter is
        // assigned before the handler uses it, even though the request started earlier.
        mYlAdapter=new MYlAdapter();
        view_listview.setAdapter(mYlAdapter);
        view_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                Intent intent = new Intent(SlowActivity.this, XanrXiActivity.class);
                intent.putExtra("id", user_id);
                // Row position i indexes ill directly because the adapter maps each row to the
                // same index of ill.
                intent.putExtra("type", ill.get(i).type);
                intent.putExtra("name", "empty");
                startActivity(intent);
            }
        });
    }

    /**
     * 请求数据
     */
    private void inipData() {
        // The no-argument Handler binds to the looper of the thread that creates it, the main
        // thread here, so handleMessage may touch views.
        handlers = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                // 2000 is the only what value sent, and it is sent only after the post has
                // returned.
                if(msg.what==2000){
                    Gson gson = new Gson();
                    YuJModelds yuJModelds = gson.fromJson(reust , YuJModelds.class);
                    // Any status other than "1" shows the server's message as a toast and leaves
                    // the current list unchanged.
                    if (yuJModelds.status.equals("1")) {
                        // Only the first data entry's ill list is shown.
                        ill = yuJModelds.data.get(0).ill;
                        mYlAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(SlowActivity.this, yuJModelds.message, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The post returns the reply body directly as a string, so it runs on this
                    // worker thread rather than on the main thread.
                    reust  = OkHttpClientManager.postAsString(NetworkConnectionsUtils.yujinged,
                            new OkHttpClientManager.Param("user_id",user_id),
                            new OkHttpClientManager.Param("eid","1"));
                    Log.i("Date","hahahahahh----------"+reust );
                    Message msg = handlers.obtainMessage();
                    msg.what=2000;
                    handlers.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 收起列表
     */
    private void initShpeed() {
        ViewGroup.LayoutParams params = view_listview.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        // LayoutParams heights are in pixels, so the collapsed list is 95 px tall, whatever the
        // rows need.
        params.height =95;
    }
    /**
     * One row per warning type of the reply: its name and summary.
     */
    public class  MYlAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return ill.size();
        }
        @Override
        public Object getItem(int i) {
            return ill.get(i);
        }
        @Override
        public long getItemId(int i) {
            return i;
        }
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Reuses a recycled row view and inflates only when none is given; inflating with a
            // null parent drops the root layout params set in the XML.
            if (view == null) {
                view = LayoutInflater.from(SlowActivity.this).inflate(R.layout.ceras_cares, null);
            }
            ((TextView) view.findViewById(R.id.text_ceras)).setText(ill.get(i).illname);
            ((TextView) view.findViewById(R.id.text_ceras_ed)).setText(ill.get(i).illvalue.get(0).v1);
            return   view;
        }
    }
}
