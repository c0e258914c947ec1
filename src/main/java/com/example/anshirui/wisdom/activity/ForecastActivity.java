/*
 * Shows a health forecast screen: a pie chart of random values plus two status lines fetched from
 * the server for one user. onCreate resolves the user id, wires the back button and fills
 * pic_chart. It then builds handlers1 and finally starts a worker thread that posts to the server
 * and stores the JSON in result. handlers1 receives what 1100 on the main thread, parses result
 * into TakeZXMbModelds, and updates hehe_views, hehe_pespt and the details link. The details link
 * opens a dialog that cannot be cancelled; its list shows the parsed block entries.
 */
package com.example.anshirui.wisdom.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.anshirui.wisdom.Molde.PieData;
import com.example.anshirui.wisdom.Molde.TakeIFModleds;
import com.example.anshirui.wisdom.Molde.TakeZXMbModelds;
import com.example.anshirui.wisdom.R;
import com.example.anshirui.wisdom.entity.CakeSurfaceView;
import com.example.anshirui.wisdom.entity.PieChart;
import com.example.anshirui.wisdom.utils.EndApp;
import com.example.anshirui.wisdom.utils.NetworkConnectionsUtils;
import com.example.anshirui.wisdom.utils.OkHttpClientManager;
import com.example.anshirui.wisdom.utils.StatusBarUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ForecastActivity extends Activity {
    private Button btncount;
    private Button btnpart;
    private ImageView iv_back_ed_es;
    private CakeSurfaceView cakeSurfaceView1;
    /**
     * Slices for pic_chart. They are filled once in onCreate and do not depend on the server
     * reply.
     */
    private List<PieData> mDatas = new ArrayList<>();
    private PieChart pic_chart;
    private PieChart pieChart;
    private TextView hehe_views;
    private TextView textsper;
    private TextView textsper1;
    private TextView textsper2;
    private TextView textsper3;
    private TextView textsper4;
    private TextView textsper5;
    private TextView textsper6;

    private String user_id;
    /**
     * Raw server reply. The worker thread assigns it before posting message 1100, so handleMessage
     * reads the new value.
     */
    private String result;
    private Handler handlers1;
    private String heart;
    private TextView hehe_pespt;

    private String status;
    private String message;
    private String period;
    /**
     * Entries from the latest reply. The details dialog's adapter keeps a reference to whatever
     * list this field holds when the link is tapped.
     */
    private List<TakeIFModleds> block;
    private TextView cishu;
    private ListView listview_ed_sl;
    private LinearLayout lot_yout_erps;
    private LinearLayout line_chat_epsd;
    private TextView chakan_xiangqing;
    private TextView textviews_per_edps;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forecast_activity);
        StatusBarUtil.initWindow(ForecastActivity.this, Color.parseColor("#2fd17d"),false);
        EndApp.getInstance().addActivity(this);

        SharedPreferences sharedPreferences = getSharedPreferences("user_info", Context.MODE_PRIVATE);
        // An id passed as the "ur_id" extra takes precedence. Without it, the id comes from
        // user_info and stays null if that key is absent.
        if (getIntent().getStringExtra("ur_id") !=null){
            user_id = getIntent().getStringExtra("ur_id");
        }else {
            user_id = sharedPreferences.getString("user_id", user_id);
        }

        iv_back_ed_es = (ImageView) findViewById(R.id.iv_back_ed_es);
        iv_back_ed_es.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        pic_chart = (PieChart) findViewById(R.id.pic_chart);
        hehe_views = (TextView) findViewById(R.id.hehe_views);
        hehe_pespt = (TextView) findViewById(R.id.hehe_pespt);
        textviews_per_edps = (TextView) findViewById(R.id.textviews_per_edps);
        chakan_xiangqing = (TextView) findViewById(R.id.chakan_xiangqing);
        // Six passes that each add two values give twelve slices. Each slice is a random float in
        // [10, 100), because Math.random() returns a value in [0, 1); for example, 0.5 gives 55.
        for (int i = 0; i < 6; i++) {
            mDatas.add(new PieData((float) (Math.random() * 90 + 10)));
            mDatas.add(new PieData((float) (Math.random() * 90 + 10)));
        }
        pic_chart.setData(mDatas ,1);
        handlers1 = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // 1100 is the only code the worker sends; any other message is ignored.
                if (msg.what == 1100) {
                    Gson gson = new Gson();
                    // Parsing happens here on the main thread because the views updated below may
                    // only be touched there.
                    TakeZXMbModelds takeZXMbModelds = gson.fromJson(result, TakeZXMbModelds.class);
                    heart = takeZXMbModelds.heart;
                    message = takeZXMbModelds.message;
                    status = takeZXMbModelds.status;
                    period = takeZXMbModelds.period;
                    block = takeZXMbModelds.block;
                    String blocknum = takeZXMbModelds.blocknum;
                    // Status "0" only shows the server's message; the status lines and the details
                    // link keep whatever they showed before.
                    if (status.equals("0")){
                        Toast.makeText(ForecastActivity.this,message,Toast.LENGTH_SHORT).show();

                    }else if (status.equals("1"))  {
                        // A null blocknum leaves hehe_views untouched. The exact text "未发现异常" is
                        // shown in black, and any other text in red.
                        if (blocknum != null){
                            if (blocknum.equals("未发现异常")){
                                hehe_views.setTextColor(Color.BLACK);
                                hehe_views.setText("未发现异常");
                            }else {
                                hehe_views.setTextColor(Color.parseColor("#D2473C"));
                                hehe_views.setText(blocknum);
                            }
                        }
                        // The details link only appears when there are entries to show.
                        if (block.size() == 0){

                            chakan_xiangqing.setVisibility(View.GONE);
                        }else {
                            chakan_xiangqing.setVisibility(View.VISIBLE);
                            chakan_xiangqing.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The dialog is built anew on each tap, so every tap creates a
                                    // fresh list from the current block.
                                    addHeader();
                                }
                            });
                        }

                       // heart "1" marks abnormal and "0" normal. "2" shows the message and resets
                       // hehe_pespt.
                       if (heart.equals("1")){
                            hehe_pespt.setTextColor(Color.parseColor("#D2473C"));
                            hehe_pespt.setText("血压大数据异常");
                        }else if(heart.equals("0")){
                           hehe_pespt.setTextColor(Color.parseColor("#000000"));
                           hehe_pespt.setText("未发现异常");
                       }else if (heart.equals("2")){
                           Toast.makeText(ForecastActivity.this,message,Toast.LENGTH_SHORT).show();
                           hehe_pespt.setTextColor(Color.BLACK);
                           hehe_pespt.setText("未发现异常");
                       }

                    }
                }
            }

            // Declared inside the anonymous Handler, so it reaches block and listview_ed_sl
            // through the enclosing activity.
            private void addHeader() {
                final Dialog dialog = new Dialog(ForecastActivity.this, R.style.load_dialog);
                View inflate = View.inflate(ForecastActivity.this, R.layout.lues_newpw, null);
                // Both the back key and outside touches are disabled, so tapping imagview_eprs is
                // the only way to close the dialog.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.setContentView(inflate);
                dialog.show();
                ImageView imagview_eprs = (ImageView) inflate.findViewById(R.id.imagview_eprs);
                listview_ed_sl = (ListView) inflate.findViewById(R.id.listview_ed_sl);

                imagview_eprs.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialog.dismiss();
                    }
                });
                MYwHAdapter mYwHAdapter = new MYwHAdapter(block);
                listview_ed_sl.setAdapter(mYwHAdapter);


            }

            // Shows one row per block entry, filled from that entry's start, end and value fields.
            class MYwHAdapter extends BaseAdapter {
                private final List<TakeIFModleds> block;

                public MYwHAdapter(List<TakeIFModleds> block) {
                    this.block = block;
                }

                @Override
                public int getCount() {
                    return block.size();
                }

                @Override
                public Object getItem(int i) {
                    // Returns the position itself, not the entry; code that needs the data must
                    // index into block.
                    return i;
                }

                @Override
                public long getItemId(int i) {
                    return i;
                }

                @Override
                public View getView(int i, View view, ViewGroup viewGroup) {
                    // A recycled row is reused, and a new row is inflated only when the list
                    // passes none. All three TextViews are refilled on every call, so a reused row
                    // shows no stale text.
                    if (view == null) {
                        view = LayoutInflater.from(ForecastActivity.this).inflate(R.layout.isedper_manb, null);

                    }
                    TextView view_date = (TextView) view.findViewById(R.id.view_strade);
                    TextView view_date1 = (TextView) view.findViewById(R.id.view_end);
                    TextView shijians = (TextView) view.findViewById(R.id.shijians);

                    view_date.setText(block.get(i).start);
                    view_date1.setText(block.get(i).end);
                    shijians.setText(block.get(i).value);

                    return view;
                }
            }
        };
        // Started only after handlers1 is assigned, so the worker never posts to a null handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // eid is always sent as "1". postAsString blocks until the reply arrives,
                    // which is why this call runs on a worker thread.
                    result = OkHttpClientManager.postAsString(NetworkConnectionsUtils.manyu,
                            new OkHttpClientManager.Param("user_id", user_id),
                            new OkHttpClientManager.Param("eid", "1"));

                    Message message = handlers1.obtainMessage();
                    message.what = 1100;
                    handlers1.sendMessage(message);
                    Log.i("result", "IncomeBean.............................hehe" + result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
