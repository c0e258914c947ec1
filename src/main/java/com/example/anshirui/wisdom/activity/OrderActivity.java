/*
 * Lists the user's orders and lets the user confirm receipt of one. initdata posts user_id to the
 * quanbu endpoint on a worker thread, stores the body in result and sends message 1100 to handler.
 * That message parses the body as TakeOrderModelds and binds its data list to MyOrderAdapter.
 * Tapping a row opens CarterActivity with that row's oid. Rows whose oStatus is "3" show a confirm
 * control, which posts oStatus "6" to xiugaidne; the reply comes back as message 3300 and, on
 * success, the list is fetched again through the same 1100 path.
 */
package com.example.anshirui.wisdom.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.anshirui.wisdom.Molde.TakeOrderModelds;
import com.example.anshirui.wisdom.Molde.TakeOrderperModelds;
import com.example.anshirui.wisdom.Molde.TakeOrdersModelds;
import com.example.anshirui.wisdom.R;
import com.example.anshirui.wisdom.utils.EndApp;
import com.example.anshirui.wisdom.utils.NetworkConnectionsUtils;
import com.example.anshirui.wisdom.utils.OkHttpClientManager;
import com.example.anshirui.wisdom.utils.StatusBarUtil;
import com.google.gson.Gson;

import java.util.List;

public class OrderActivity extends Activity {

    private String user_id;
    private ImageView iagment_views_activity;
    private ListView lsitview_opters;
    private String result;
    /**
     * Last parsed list reply. The item-click listener indexes its data, which is the same list
     * handed to the current adapter, so the click position and the rows stay in step. It is
     * replaced on every refresh.
     */
    private TakeOrderModelds takeZXModelds;
    private TextView textview_textper_ed;
    private String oid;
    /**
     * Holds the confirm-receipt reply, kept apart from result so a list refresh cannot overwrite
     * it before message 3300 is handled.
     */
    private String results;
    /**
     * One handler serves both message 1100 (list) and message 3300 (confirmation).
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_activity);
        StatusBarUtil.initWindow(this, Color.parseColor("#2fd17d"), false);
        EndApp.getInstance().addActivity(OrderActivity.this);
        //获取存储的UserId
        SharedPreferences sp = getSharedPreferences("user_info", Context.MODE_PRIVATE);
        // The user id comes from the same "user_info" preferences file the other activities use.
        user_id = sp.getString("user_id", user_id);

        iagment_views_activity = (ImageView) findViewById(R.id.iagment_views_activity);
        lsitview_opters = (ListView) findViewById(R.id.lsitview_opters);

        iagment_views_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initdata();
    }

    private void initdata() {
        // Built on the main thread before any worker starts, so replies are handled on the UI
        // thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1100:
                        Gson gson = new Gson();
                         takeZXModelds = gson.fromJson(result,TakeOrderModelds.class);
                        String status = takeZXModelds.status;
                        String message = takeZXModelds.message;
                        // Status "0" shows the server message, "1" binds the rows, and "2" shows
                        // "查看成功". Any other status does nothing.
                        if (status.equals("0")) {
                            Toast.makeText(OrderActivity.this,message,Toast.LENGTH_SHORT).show();
                        }else if(status.equals("1")){
                            List<TakeOrdersModelds> data = takeZXModelds.data;
                            // A new adapter replaces the whole list, so a refresh rebuilds every
                            // row from the new data.
                            lsitview_opters.setAdapter(new MyOrderAdapter(data));
                        }else if(status.equals("2")){
                            Toast.makeText(OrderActivity.this,"查看成功",Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 3300:
                        Gson g = new Gson();
                        // Status "0" shows "系统异常". Status "1" shows "成功" and fetches the list
                        // again; any other status is ignored, so the list is not refreshed.
                        TakeOrderperModelds takePerModel = g.fromJson(results, TakeOrderperModelds.class);
                        String status1 = takePerModel.status;
                        if (status1.equals("0")) {
                            Toast.makeText(OrderActivity.this, "系统异常", Toast.LENGTH_SHORT).show();
                        } else if (status1.equals("1")) {
                            Toast.makeText(OrderActivity.this,"成功",Toast.LENGTH_SHORT).show();
                            // Same request as the initial load, so the refreshed list arrives
                            // through the same case 1100.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        result = OkHttpClientManager.postAsString(NetworkConnectionsUtils.quanbu,
                                                new OkHttpClientManager.Param("user_id", user_id));
                                        //创建消息对象
                                        Message message = handler.obtainMessage();
                                        //设置消息
                                        message.what = 1100;
                                        //发送消息
                                        handler.sendMessage(message);
                                        Log.i("result", "IncomeBean.............................hehe" + result);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                        }
                        break;
                }
            }
        };
        // First load of the list; rows appear only after the reply is handled in case 1100.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    result = OkHttpClientManager.postAsString(NetworkConnectionsUtils.quanbu,
                            new OkHttpClientManager.Param("user_id", user_id));
                    //创建消息对象
                    Message message = handler.obtainMessage();
                    //设置消息
                    message.what = 1100;
                    //发送消息
                    handler.sendMessage(message);
                    Log.i("result", "IncomeBean.............................hehe" + result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
        lsitview_opters.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the row index in takeZXModelds.data; the oid is handed to
                // CarterActivity as the "oid" extra.
                String oid = takeZXModelds.data.get(position).oid;
                Intent intent = new Intent(OrderActivity.this,CarterActivity.class);
                intent.putExtra("oid",oid);
                startActivity(intent);
            }
        });
    }

    /**
     * Adapter over the order list. getItem returns null and the item id is just the position, so
     * callers read rows from the list directly.
     */
    class MyOrderAdapter extends BaseAdapter {
        private final List<TakeOrdersModelds> data;
        public MyOrderAdapter(List<TakeOrdersModelds> data) {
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Views are inflated only when none is recycled. Every field is set again below,
            // because a reused view still holds an earlier row's values.
            if (convertView == null){
                convertView = LayoutInflater.from(OrderActivity.this).inflate(R.layout.orders_manb, null);
            }
            // 复用的视图也要重新绑定当前位置的数据
            TextView textview_peart = (TextView)convertView.findViewById(R.id.textview_peart);
            TextView tv_good_name_title = (TextView)convertView.findViewById(R.id.tv_good_name_title);
            TextView textview_shou = (TextView)convertView.findViewById(R.id.textview_shou);
            TextView tv_prices = (TextView)convertView.findViewById(R.id.tv_prices);
            TextView tv_prices_epr_nume = (TextView)convertView.findViewById(R.id.tv_prices_epr_nume);
             ImageView img_icon_epr = (ImageView)convertView.findViewById(R.id.img_icon_epr);
            RelativeLayout relative_louter_yc = (RelativeLayout)convertView.findViewById(R.id.relative_louter_yc);
            // This field is overwritten on each bind and ends up pointing at the last row's
            // confirm view.
            textview_textper_ed = (TextView)convertView.findViewById(R.id.textview_textper_ed);
            textview_peart.setText(data.get(position).orderNum);
            tv_good_name_title.setText(data.get(position).pName);
            textview_shou.setText(data.get(position).oStatus);
            tv_prices.setText(data.get(position).totalPrices);
            tv_prices_epr_nume.setText(data.get(position).buyCount);
            // oid is also a single field, set to the last row bound; the confirmation takes
            // its row's own oid (initData's parameter).
            oid = data.get(position).oid;
            Glide.with(OrderActivity.this).load(data.get(position).imgUrl).into(img_icon_epr);

            // Only oStatus "3" shows the confirm area. Both branches are needed so that a recycled
            // view does not keep an earlier row's visibility.
            if(data.get(position).oStatus.equals("3")){
                relative_louter_yc.setVisibility(View.VISIBLE);
            }else{
                relative_louter_yc.setVisibility(View.GONE);
            }
            // Each bind attaches a new listener carrying this row's oid, replacing any listener
            // left on a recycled view.
            initData(data.get(position).oid);

            return convertView;
        }

        /**
         * Attaches a tap handler that opens a confirmation dialog for the given oid. The oid is
         * final so that the dialog and worker thread capture it.
         */
        private void initData(final String oid) {
            textview_textper_ed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //创建AlertDialog.Builder对象
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(OrderActivity.this);
                    //设置标题
                    alertDialog.setTitle("温馨提示");
                    //设置信息
                    alertDialog.setMessage("您确定要确认收货吗？");
                    //设置正面的取消
                    alertDialog.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Here "取消" is the positive button; it only closes the dialog.
                            dialog.dismiss();
                        }
                    });
                    //设置反面的确定
                    alertDialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Runs off the main thread. If the call throws, no 3300 message is
                            // sent and the list is not refreshed.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Confirming receipt sends oStatus "6" for this row's oid.
                                        // The reply goes into results, so it does not clash with
                                        // the list body held in result.
                                        results = OkHttpClientManager.postAsString(NetworkConnectionsUtils.xiugaidne,
                                                new OkHttpClientManager.Param("user_id", user_id),
                                                new OkHttpClientManager.Param("oid", oid),
                                                new OkHttpClientManager.Param("oStatus", "6")
                                        );
                                        //创建消息对象
                                        Message message = handler.obtainMessage();
                                        //设置消息
                                        message.what = 3300;
                                        //发送消息
                                        handler.sendMessage(message);
                                        Log.i("result", "IncomeBean.............................hehe" + result);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                            // The label and colour change at once, before the server replies. A
                            // failed confirmation only shows a toast and does not reset them.
                            textview_textper_ed.setText("已收货");
                            textview_textper_ed.setTextColor(Color.parseColor("#a1a1a1"));
                            //更新
                            notifyDataSetChanged();
                        }
                    });
                    //显示
                    alertDialog.show();
                }
            });
        }

    }
}
