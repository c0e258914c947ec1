/*
 * Shows an order summary, lets the user change the item count and leave a message, and submits the
 * order. onCreate reads user_id from the user_info preferences and ua_id from the intent, then
 * initData posts both on a worker thread and passes the reply to handler as message 1100, which
 * fills the address, product, price and count views. onResume sends the same request through
 * handler1 to refresh the address rows. Both requests store their reply in the shared result
 * field, which each handler parses when its message runs on the main thread. Tapping the submit
 * row posts the saved order fields with num, and status "1" opens PaymentActivity.
 */
package com.example.anshirui.wisdom.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.anshirui.wisdom.Molde.TakeManagementModelds;
import com.example.anshirui.wisdom.Molde.TakeManphModelds;
import com.example.anshirui.wisdom.Molde.TijiaoMorld;
import com.example.anshirui.wisdom.R;
import com.example.anshirui.wisdom.utils.EndApp;
import com.example.anshirui.wisdom.utils.NetworkConnectionsUtils;
import com.example.anshirui.wisdom.utils.OkHttpClientManager;
import com.example.anshirui.wisdom.utils.StatusBarUtil;
import com.google.gson.Gson;

public class ManagementActivity extends Activity {
    private ImageView iagment_views;
    private Button btAdd, btReduce;
    private EditText edtNumber;
    /**
     * Item count sent with the order, starting at 1; the buttons and the text watcher store only
     * values of 1 or more here.
     */
    int num = 1;
    private TextView textviews_name;
    private TextView textviews_phone;
    private TextView textviews_home, tv_good_name, textviews_home1, tv_pricesed, textviews_home2,textviews_home5, textviews_home3,textviews_home7;
    private LinearLayout linear_loute_ed;
    private RelativeLayout linear_loute_eds;
    private LinearLayout linear_layout_textView;
    /**
     * ua_ids, eids, totalPrices, isFree and number are saved from the initData reply and read
     * later by the submit request; result and results hold the raw order and submit replies.
     */
    private String user_id, result, ua_id,number,eids,ua_ids,results,isFree,totalPrices,isdefault;
    /**
     * handler gets the initData reply (1100) until a submit tap replaces it with a 2200-only
     * handler; handler1 gets the reply to onResume's request.
     */
    private Handler handler, handler1;
    private ImageView img_icon_haha;
    private EditText et_user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.managnement_activity);
        //状态栏
        StatusBarUtil.initWindow(this, Color.parseColor("#2fd17d"), false);
        /*获取用户id*/
        SharedPreferences sharedPreferences = getSharedPreferences("user_info", MODE_PRIVATE);
        // The field is still null at this point, so a missing user_id key leaves user_id null.
        user_id = sharedPreferences.getString("user_id", user_id);
        //判断添加回退栈
        EndApp.getInstance().addActivity( this);
        // The back arrow only closes the screen; nothing is sent.
        iagment_views= (ImageView) findViewById(R.id.iagment_views);
        iagment_views.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btReduce = (Button) findViewById(R.id.cart_pro_reduce);
        btAdd = (Button) findViewById(R.id.cart_pro_add);
        linear_loute_eds= (RelativeLayout) findViewById(R.id.linear_loute_eds);
        edtNumber = (EditText) findViewById(R.id.cart_pro_count);
        linear_loute_ed= (LinearLayout) findViewById(R.id.linear_loute_ed);
        linear_layout_textView= (LinearLayout) findViewById(R.id.linear_layout_textView);
        /*控件绑定*/
        textviews_name= (TextView) findViewById(R.id.textviews_name);
        textviews_phone= (TextView) findViewById(R.id.textviews_phone);
        textviews_home= (TextView) findViewById(R.id.textviews_home);
        tv_good_name= (TextView) findViewById(R.id.tv_good_name);
        textviews_home1= (TextView) findViewById(R.id.textviews_home1);
        tv_pricesed= (TextView) findViewById(R.id.tv_pricesed);
        textviews_home2= (TextView) findViewById(R.id.textviews_home2);
        textviews_home5= (TextView) findViewById(R.id.textviews_home5);
        textviews_home7= (TextView) findViewById(R.id.textviews_home7);
        textviews_home3= (TextView) findViewById(R.id.textviews_home3);
        img_icon_haha= (ImageView) findViewById(R.id.img_icon_haha);
        et_user= (EditText) findViewById(R.id.et_user);
     /*获取地址id*/
        ua_id=getIntent().getStringExtra("ua_id");
        isdefault=getIntent().getStringExtra("isdefault");
        // intitView needs the views bound above; initData starts the first order request, whose
        // reply is handled only after onCreate returns.
        intitView();
        initData();
        // OnButtonClickListener steps down on "+" and up on "-", so with these tags btReduce
        // lowers the count and btAdd raises it.
        btReduce.setTag("+");
        btAdd.setTag("-");
        // Number-only input keeps afterTextChanged's Integer.parseInt away from letters, and the
        // layout's nine-digit limit keeps it within int.
        edtNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Runs before the watcher is attached, so this first setText does not reach
        // afterTextChanged; num is already 1.
        edtNumber.setText(String.valueOf(num));
        // Handler messages run only after onCreate returns, so the watcher is in place when the
        // 1100 reply calls setText, and that text is parsed into num.
        SetViewListener();

    }

    /*订单初始化*/

    private void initData() {
        //处理接受的消息
        handler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                // what 1100 means the order reply is in result; 2200 means the submit reply is in
                // results.
                switch (message.what) {
                    //处理接受1100消息
                    case 1100:
                        // Fills the fields that the submit request later sends (ua_ids, eids,
                        // totalPrices, isFree) and the count box.
                        TakeManagementModelds takeManagementModelds = new Gson().fromJson(result, TakeManagementModelds.class);
                        String shoppPrice = takeManagementModelds.ShoppPrice;
                        String imgUrl = takeManagementModelds.ImgUrl;
                        totalPrices = takeManagementModelds.TotalPrices;
                        String consignee = takeManagementModelds.Consignee;
                        String mobile = takeManagementModelds.Mobile;
                        String pName = takeManagementModelds.PName;
                        String address = takeManagementModelds.Address;
                        isFree = takeManagementModelds.isFree;
                       number = takeManagementModelds.number;
                        String message1 = takeManagementModelds.message;
                        String status = takeManagementModelds.status;
                        // ua_ids and eids come from the reply rather than the intent, and are what
                        // the submit request sends as ua_id and eid.
                        ua_ids=takeManagementModelds.ua_id;
                        eids=takeManagementModelds.eid;
                        // status comes from the server: "0" shows the server's message, "1" fills
                        // the summary, "2" swaps the address row for the add-address row, "3" and
                        // "4" show fixed texts; any other value does nothing.
                        if (status.equals("0")) {
                            Toast.makeText(ManagementActivity.this, message1, Toast.LENGTH_SHORT).show();
                        } else if (status.equals("1")) {
                            /*赋值*/
                            textviews_name.setText(consignee);
                            textviews_phone.setText(mobile);
                            textviews_home.setText(address);
                            tv_good_name.setText(pName);
                            textviews_home1.setText(shoppPrice);
                            // Shows the item count from the server reply; the count box starts at it,
                            // and the plus and minus buttons change it from there.
                            tv_pricesed.setText(ManagementActivity.this.number);
                            // This setText runs afterTextChanged, which copies the count into num,
                            // e.g. a reply number "3" makes num 3, so a later plus tap gives 4.
                            edtNumber.setText(ManagementActivity.this.number);
                            // The same totalPrices string fills both total rows, textviews_home2
                            // and textviews_home3.
                            textviews_home2.setText(ManagementActivity.this.totalPrices);
                            textviews_home5.setText(ManagementActivity.this.isFree);
                            textviews_home3.setText(ManagementActivity.this.totalPrices);
                            // Glide loads the product image URL from the reply into img_icon_haha.
                            Glide.with(ManagementActivity.this).load(takeManagementModelds.ImgUrl).into(img_icon_haha);

                        }else if (status.equals("2")){
                            // Hides the address row and shows the add-address row, whose tap opens
                            // AddActivity.
                            linear_loute_ed.setVisibility(View.GONE);
                            linear_loute_eds.setVisibility(View.VISIBLE);
                            // Without an address the count box starts at the form's count.
                            edtNumber.setText(ManagementActivity.this.number);

                        }else if (status.equals("4")){
                            //订单失效
                            Toast.makeText(ManagementActivity.this, "订单失效", Toast.LENGTH_SHORT).show();
                        }else if (status.equals("3")){
                            Toast.makeText(ManagementActivity.this, "找不到商品了", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    //处理提交订单结果
                    case 2200:
                        // Handles a 2200 reply the same way as the handler built on a submit tap:
                        // "0" toasts, "1" opens PaymentActivity, others do nothing.
                        String submitStatus = new Gson().fromJson(results, TijiaoMorld.class).status;
                        if (submitStatus.equals("0")){
                            Toast.makeText(ManagementActivity.this, "系统异常", Toast.LENGTH_SHORT).show();
                        }else if (submitStatus.equals("1")){
                            Intent intent=new Intent(ManagementActivity.this,PaymentActivity.class);
                            startActivity(intent);
                        }
                        break;

                }
            }
        };
        //开启线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // postAsString returns the reply body, so it runs on this worker thread; on an
                    // exception the trace is printed and no 1100 message is sent, so the views
                    // keep their layout contents.
                    result = OkHttpClientManager.postAsString(NetworkConnectionsUtils.dingdangua, new OkHttpClientManager.Param("user_id", user_id), new OkHttpClientManager.Param("ua_id", ua_id));
                    //消息机制
                    Message message = handler.obtainMessage();
                    message.what = 1100;
                    handler.sendMessage(message);
                    Log.i("result", "IncomeBean.............................hehe" + result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }
    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so on first display the order request goes out
        // twice, once for each handler; it runs again each time this screen returns from another
        // activity.
        super.onResume();
        //处理接受的消息
        handler1 = new Handler() {
            @Override
            public void handleMessage(Message message) {
                switch (message.what) {
                    //处理接受1100消息
                    case 1100:
                        TakeManphModelds takeManphModelds = new Gson().fromJson(result, TakeManphModelds.class);
                        String address = takeManphModelds.Address;
                        String consignee = takeManphModelds.Consignee;
                        String message1 = takeManphModelds.message;
                        String mobile = takeManphModelds.Mobile;
                        String status = takeManphModelds.status;
                        // Status "0" toasts the server message and "1" fills the address rows; any
                        // other status leaves the screen as it is.
                        if (status.equals("0")) {
                            Toast.makeText(ManagementActivity.this, message1, Toast.LENGTH_SHORT).show();
                        } else if (status.equals("1")) {
                            /*赋值*/
                            textviews_name.setText(consignee);
                            textviews_phone.setText(mobile);
                            textviews_home.setText(address);
                            // An address added in AddActivity replaces the add-address row.
                            linear_loute_ed.setVisibility(View.VISIBLE);
                            linear_loute_eds.setVisibility(View.GONE);
                        }
                        break;

                }
            }
        };
        //开启线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Same request as initData, answered through its own handler1. The reply is
                    // read as TakeManphModelds, so only the address, name and phone are updated.
                    result = OkHttpClientManager.postAsString(NetworkConnectionsUtils.dingdangua, new OkHttpClientManager.Param("user_id", user_id ),new OkHttpClientManager.Param("ua_id", ua_id));
                    //消息机制
                    Message message = handler1.obtainMessage();
                    message.what = 1100;
                    handler1.sendMessage(message);
                    Log.i("result", "IncomeBean.............................hehe" + result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();


    }

    /**
     * Sets the tap handlers for the address row, the add-address row and the submit row; it uses
     * fields bound in onCreate, so it must run after them.
     */
    private void intitView() {
    /*点击地址切换*/
        linear_loute_ed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                  /*地址*/
                Intent intent =new Intent(ManagementActivity.this,SiteActivity.class);
                startActivity(intent);
            }
        });
        linear_loute_eds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After AddActivity closes, onResume's reply with status "1" swaps the add-address
                // row back for the address row.
                Intent intent =new Intent(ManagementActivity.this,AddActivity.class);
                startActivity(intent);
            }
        });
        /*提交订单网络请求*/
        linear_layout_textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed message is read once per tap and sent as leavemessage.
                String s = et_user.getText().toString().trim();
                // Each tap replaces handler; this one handles 2200 only.
                handler= new Handler(){
                    @Override
                    public void handleMessage(Message message) {
                        // Only what 2200 is handled here; a 1100 message reaching this handler is
                        // ignored.
                        switch (message.what){
                            case 2200:
                                TijiaoMorld tijiaoMorld = new Gson().fromJson(results, TijiaoMorld.class);
                                String status = tijiaoMorld.status;
                                if (status.equals("0")){
                                    Toast.makeText(ManagementActivity.this, "系统异常", Toast.LENGTH_SHORT).show();
                                }else if (status.equals("1")){
                                    Intent intent=new Intent(ManagementActivity.this,PaymentActivity.class);
                                    startActivity(intent);
                                }
                                break;
                        }
                    }
                };
                //开启另一个线程
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Until the initData reply has been handled, ua_ids, eids, totalPrices and
                        // isFree are still null. num is sent as text, e.g. a count of 2 goes as
                        // "2".
                        try {
                            // Sends the values saved from the initData reply and the count in the box:
                            // ua_ids is the address it was made for (the ua_id from the intent, else
                            // the default).
                            results = OkHttpClientManager.postAsString(NetworkConnectionsUtils.tijiao, new OkHttpClientManager.Param("user_id", user_id ),
                                    new OkHttpClientManager.Param("ua_id", ua_ids),
                                    new OkHttpClientManager.Param("eid", eids),
                                    new OkHttpClientManager.Param("totalprices", totalPrices),
                                    new OkHttpClientManager.Param("freight", isFree),
                                    new OkHttpClientManager.Param("leavemessage",s ),
                                    new OkHttpClientManager.Param("number",String.valueOf(num)));
                           /*消息机制*/
                           Message message=handler.obtainMessage();
                           // 2200 tells the handler to parse results as TijiaoMorld.
                           message.what=2200;
                           handler.sendMessage(message);
                           Log.i("result", "IncomeBean.............................hehe" + results);
                        } catch (Exception e) {
                            // On an exception the trace is printed and no 2200 message is sent, so
                            // no toast or payment screen follows.
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });
    }

    /**
     * 给控件设置监听
     */
    private void SetViewListener() {
        // Both buttons share one listener class; the tag set in onCreate picks the direction.
        btReduce.setOnClickListener(new OnButtonClickListener());
        btAdd.setOnClickListener(new OnButtonClickListener());
        edtNumber.addTextChangedListener(new OnTextChangeListener());
    }

    /**
     * 加或者减按钮的点击监听
     */
    class OnButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // A cleared box resets num and the text to 1 instead of stepping.
            String number = edtNumber.getText().toString();
            if (number != null && !number.equals("")) {
                // 标记为"-"的按钮：数量加一
                if (v.getTag().equals("-")) {
                    num = ++num;// 先自增，再赋值
                    if (num < 1) {// 小于1件则恢复原值，否则更新显示
                        num = num - 1;
                        Toast.makeText(ManagementActivity.this, "商品数不能小于1件", Toast.LENGTH_SHORT).show();
                    } else {
                        // This setText runs afterTextChanged, which stores the same value into num
                        // again.
                        edtNumber.setText(String.valueOf(num));
                    }
                    // 标记为"+"的按钮：数量减一
                } else if (v.getTag().equals("+")) {
                    // E.g. num 1 becomes 0, fails the check, returns to 1 and toasts; num 3
                    // becomes 2 and is shown.
                    num = --num;// 先自减，再赋值
                    if (num < 1) {// 小于1件则恢复原值，否则更新显示
                        num = num + 1;
                        Toast.makeText(ManagementActivity.this, "商品数不能小于1件", Toast.LENGTH_SHORT).show();
                    } else {
                        edtNumber.setText(String.valueOf(num));
                    }
                }
            } else {
                num = 1;// 如果为空，设置为1
                edtNumber.setText("1");
            }

        }

    }

    /**
     * 输入框数量改变的监听
     */
    class OnTextChangeListener implements TextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
    /* 最终内容 */
        public void afterTextChanged(Editable s) {
            // An empty box sets num to 1 but leaves the box empty until a button is tapped.
            String textNumber = s.toString();
            if (textNumber != null && !textNumber.equals("")) {
                // E.g. "0" toasts and keeps the previous num; "5" sets num to 5.
                int number = Integer.parseInt(textNumber);
                if (number < 1) {
                    Toast.makeText(ManagementActivity.this, "商品数不能小于1件", Toast.LENGTH_SHORT).show();
                } else {
                    // Places the cursor after the last digit of the new text.
                    edtNumber.setSelection(edtNumber.getText().toString().length());
                    num = number;
                }
            } else {
                num = 1;
            }
        }

        @Override
    /* 输入之前 */
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
    }
}
