/*
 * Shows the details of one order. onCreate reads user_id from the "user_info" preferences and the
 * order id from the "oid" intent extra, binds the views and calls initData. initData creates the
 * main-thread handler and then posts both ids from a worker thread, which stores the reply in
 * result and sends code 1100. The handler parses the reply into TakeCarterModelds. A status of "0"
 * shows the server message as a toast, and "1" fills the address, product, price and order fields
 * and loads the product image.
 */
package com.example.anshirui.wisdom.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.anshirui.wisdom.Molde.TakeCarterModelds;
import com.example.anshirui.wisdom.R;
import com.example.anshirui.wisdom.utils.EndApp;
import com.example.anshirui.wisdom.utils.NetworkConnectionsUtils;
import com.example.anshirui.wisdom.utils.OkHttpClientManager;
import com.example.anshirui.wisdom.utils.StatusBarUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class CarterActivity extends Activity {


    private ImageView iv_back_ed,iamneheh,img_icon_erpes;
    /**
     * oid is copied from the starting Intent's "oid" extra and is null when that extra is absent.
     */
    private String user_id,oid;
    private Handler handler;
    private String result;
    private TextView textview_lout_view,textview_lout_view1,textview_lout_view2,textview_lout_view3,tv_good_name,
            textview_lout_view4,tv_prices,tv_pricesed,textview_lout_view5,
            textview_lout_view6,id_pers,id_per, tv_pricesed2, tv_pricesed3, tv_pricesed4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carter_activity);
        // 状态栏
        StatusBarUtil.initWindow(CarterActivity.this, Color.parseColor("#2fd17d"), false);
        SharedPreferences settings = getSharedPreferences("user_info", MODE_PRIVATE);
        // user_id is still null here, so a missing stored value sends a null user_id with the
        // request.
        user_id = settings.getString("user_id", user_id);
        EndApp.getInstance().addActivity(this);
        iv_back_ed = (ImageView) findViewById(R.id.iv_back_ed);
        iamneheh = (ImageView) findViewById(R.id.iamneheh);
        img_icon_erpes = (ImageView) findViewById(R.id.img_icon_erpes);
        textview_lout_view=(TextView) findViewById(R.id.textview_lout_view);
        textview_lout_view1=(TextView) findViewById(R.id.textview_lout_view1);
        textview_lout_view2=(TextView) findViewById(R.id.textview_lout_view2);
        textview_lout_view3=(TextView) findViewById(R.id.textview_lout_view3);
        tv_good_name=(TextView) findViewById(R.id.tv_good_name);
        textview_lout_view4=(TextView) findViewById(R.id.textview_lout_view4);
        tv_prices=(TextView) findViewById(R.id.tv_prices);
        tv_pricesed=(TextView) findViewById(R.id.tv_pricesed);
        textview_lout_view5=(TextView) findViewById(R.id.textview_lout_view5);
        textview_lout_view6=(TextView) findViewById(R.id.textview_lout_view6);
        id_pers=(TextView) findViewById(R.id.id_pers);
        id_per =(TextView) findViewById(R.id.id_per);
        tv_pricesed2 =(TextView) findViewById(R.id.tv_pricesed2);
        tv_pricesed3 =(TextView) findViewById(R.id.tv_pricesed3);
        tv_pricesed4 =(TextView) findViewById(R.id.tv_pricesed4);
        textview_lout_view=(TextView) findViewById(R.id.textview_lout_view);
        iv_back_ed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             finish();
            }
        });
        // oid must be read before initData, because the worker thread started there sends it.
        oid = getIntent().getStringExtra("oid");
        initData();
    }
    private void initData() {
        // The handler has to be assigned before the thread starts. The thread calls
        // handler.obtainMessage, and it would find a null field if this order were reversed.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                // The 1100 code must match the value set by the sender thread below. A reply that
                // comes after the screen was closed, or that is no JSON or has no status, is
                // dropped.
                if(msg.what==1100 && !isDestroyed()){
                    Gson gson = new Gson();
                    TakeCarterModelds bean;
                    try {
                        // A reply that is not valid JSON for the model ends in a
                        // JsonSyntaxException and returns with every view unchanged.
                        bean = gson.fromJson(result, TakeCarterModelds.class);
                    } catch (JsonSyntaxException e) {
                        return;
                    }
                    if (bean == null || bean.status == null) return;

                    String status =bean.status;
                    String message = bean.message;
                    if(status.equals("0")){
                        Toast.makeText(CarterActivity.this, message, Toast.LENGTH_SHORT).show();
                    }else if(status.equals("1")){

                     String address =bean.address;
                     String buyCount =bean.buyCount;
                     String buyTime =bean.buyTime;
                     String consignee =bean.consignee;
                     String imgUrl =bean.imgUrl;
                     String mobile =bean.mobile;
                     String oids =bean.oid;
                     String orderNum =bean.orderNum;
                     String orderTime =bean.orderTime;
                     String pid =bean.pid;
                     String pName =bean.pName;
                     String totalPrices =bean.totalPrices;
                     String ua_id =bean.ua_id;
                     String oStatus =bean.oStatus;
                     String shoppPrice =bean.shoppPrice;
                     String categoryID =bean.categoryID;
                     String isFree =bean.isFree;
                        // The label is set only when oStatus is "1" (not completed) or "2"
                        // (completed). Other values keep the layout default.
                        if(oStatus.equals("1")){
                            textview_lout_view.setText("交易未完成");
                        }else if(oStatus.equals("2")){
                            textview_lout_view.setText("交易已完成");
                        }
                        textview_lout_view1.setText(consignee);
                        textview_lout_view2.setText(mobile);
                        textview_lout_view3.setText(address);
                        tv_good_name.setText(pName);
                        // shoppPrice fills both the unit price and the price view. totalPrices
                        // fills three views: textview_lout_view5, id_per and id_pers.
                        textview_lout_view4.setText(shoppPrice);
                        tv_prices.setText(shoppPrice);
                        tv_pricesed.setText(buyCount);
                        textview_lout_view5.setText(totalPrices);
                        textview_lout_view6.setText(isFree);
                        //总价
                        id_per.setText(totalPrices);
                        id_pers.setText(totalPrices);
                        tv_pricesed2.setText(orderNum);
                        tv_pricesed3.setText(orderTime);
                        Glide.with(CarterActivity.this).load(bean.imgUrl).into(img_icon_erpes);
                        // When the reply has no buyTime, "0" is shown instead of leaving the
                        // previous text.
                        if(buyTime==null){
                            tv_pricesed4.setText("0");
                        }else{
                            tv_pricesed4.setText(buyTime);
                        }
                    }
                }
            }
        };
        // The request runs off the main thread. result is assigned before the message is sent so
        // the handler can read it. If the call throws, no message is sent and the layout keeps its
        // default text.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    result= OkHttpClientManager.postAsString(NetworkConnectionsUtils.xiangqingsp,
                            new OkHttpClientManager.Param("user_id",user_id),
                            new OkHttpClientManager.Param("oid",oid));
                    Message message = handler.obtainMessage();
                    message.what=1100;
                    handler.sendMessage(message);
                    Log.i("result","IncomeBean.............................hehe"+result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();


    }
}
