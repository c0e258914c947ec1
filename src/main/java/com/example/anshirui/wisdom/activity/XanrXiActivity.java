/*
 * Shows one person's alert records of a single kind and lets the user select and delete them.
 * onCreate reads a person id, a type code and a display name from the Intent, fetches the records
 * on a background thread, and places a YJFragment in frame_lou_s. The fetch result reaches the
 * main thread through a Handler, where status "1" builds the list through ifHihe. An edit toggle
 * shows the checkboxes; select-all, invert and delete then work on a flag list kept index-aligned
 * with data, with the selected count held in Utilsed.num. Delete removes the rows locally and
 * posts their keys to the server on another thread.
 */
package com.example.anshirui.wisdom.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.anshirui.wisdom.Molde.TakeXXJModleds;
import com.example.anshirui.wisdom.Molde.YuXCYodelds;
import com.example.anshirui.wisdom.Molde.YuXXYodelds;
import com.example.anshirui.wisdom.R;
import com.example.anshirui.wisdom.adapetr.ItemBean;
import com.example.anshirui.wisdom.fragment.YJFragment;
import com.example.anshirui.wisdom.utils.EndApp;
import com.example.anshirui.wisdom.utils.NetworkConnectionsUtils;
import com.example.anshirui.wisdom.utils.OkHttpClientManager;
import com.example.anshirui.wisdom.utils.StatusBarUtil;
import com.example.anshirui.wisdom.utils.Utilsed;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class XanrXiActivity extends FragmentActivity {
    private static boolean isShow;

    private List<ItemBean> selectList;
    private List<ItemBean> dataList;
    private ExpandableListView expandableListView;
    private ListView listView;
    private MyAdapter myAdapter;
    /**
     * Holds one Boolean per row, in the same order as data; the adapter keeps this same list, so
     * changes made here appear once the adapter is notified.
     */
    private List<Boolean> flags;
    private TextView button1,button2,button3,button3_erper_eds;
    private LinearLayout lay;
    private RelativeLayout rootView,relatin_layout;
    private TextView tv;
    private ImageView iv_back_bc;//返回
    private TextView textview_view_text_textviews;//鼠标点击修改字段；
    private TextView textview_view_text_textviews_ed;//确定修改字段
    private YJFragment nodesFragment;

    private FrameLayout frame_lou_s;
    private String type,name;//作为从前一个页面穿过来的参数；
    private LinearLayout opreateView,linear_lout_epre_ed;//线性布局；编辑时显示的操作布局；

    /**
     * Stays null until a fetch response has been parsed; ifHihe and the delete branch both depend
     * on it.
     */
    private List<TakeXXJModleds> data;//访问网络接口；成功后的实体类的集合；
    private String s;
    private String ids;
    private String id;
    /**
     * Raw fetch response: the worker thread writes it and handler parses it after the message
     * arrives.
     */
    private String reust;
    /**
     * Selected record keys as one string, built by the delete branch and posted by initspte.
     */
    private String deleteList;
    /**
     * Raw delete response, written by the initspte worker and parsed in shandler.
     */
    private String reusted;
    private android.os.Handler handler;
    private android.os.Handler shandler;
    private String user_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xiangxi_activity);
        EndApp.getInstance().addActivity(this);
        StatusBarUtil.initWindow(this, Color.parseColor("#FFFFFF"), false);


        // user_id is read from the user_info preferences; the field is still null at this point,
        // so a missing key leaves it null.
        SharedPreferences sp=getSharedPreferences("user_info",Context.MODE_PRIVATE);
        user_id=sp.getString("user_id",user_id);
        // ur_id is used only to build the YJFragment's arguments below.
        String ur_id=getIntent().getStringExtra("ur_id");
        Intent intent=getIntent();
        //从上个页面获取的id号；
        id=intent.getStringExtra("id");
        //获取的是判断的种类；传过去直接获取这个，向服务器端传递；
        type=intent.getStringExtra("type");
        //关于姓名；如果是"empty"就显示“您”；如果有就显示；
        name=intent.getStringExtra("name");
        // initView must come first, since initData attaches listeners to views that initView looks
        // up.
        initView();
        initData();
        nodesFragment=new YJFragment();
        FragmentTransaction fragmentTransactions=getSupportFragmentManager().beginTransaction();
        Bundle bundle=new Bundle();
        bundle.putString("ur_id",ur_id);
        nodesFragment.setArguments(bundle);
        fragmentTransactions.replace(R.id.frame_lou_s,nodesFragment);
        fragmentTransactions.commit();

    }

    private void initView() {
        iv_back_bc= (ImageView) findViewById(R.id.iv_back_bc);
        textview_view_text_textviews= (TextView) findViewById(R.id.textview_view_text_textviews);
        relatin_layout= (RelativeLayout) findViewById(R.id.relatin_layout);
        button3_erper_eds= (TextView) findViewById(R.id.button3_erper_eds);
        // This control leaves edit mode, so it stays hidden until edit mode is entered.
        button3_erper_eds.setVisibility(View.GONE);//进来隐藏
        button1 = (TextView) findViewById(R.id.button1);
        button2 = (TextView) findViewById(R.id.button2);
        //编辑操作纽扣布局；
        linear_lout_epre_ed= (LinearLayout) findViewById(R.id.linear_lout_epre_ed);
        iv_back_bc= (ImageView) findViewById(R.id.iv_back_bc);
        frame_lou_s= (FrameLayout) findViewById(R.id.frame_lou_s);
        listView= (ListView) findViewById(R.id.listView);
        iv_back_bc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 获取详情数据
     */
    private void initData() {
          // The Handler is created here on the main thread in onCreate, so handleMessage runs on
          // that thread and can touch views; it reads reust, which the worker set before sending
          // the message.
          handler=new android.os.Handler(){
              @Override
              public void handleMessage(Message msg) {
                  // 1100 is the message code the fetch worker uses for its result.
                  if (msg.what==1100){
                      Gson gson=new Gson();
                      YuXXYodelds yuXXYodelds=gson.fromJson(reust,YuXXYodelds.class);
                      String message=yuXXYodelds.message;
                      //状态的返回码；
                      String status=yuXXYodelds.status;
                      // data keeps the parsed list whatever the status is, but only status "1"
                      // builds an adapter from it.
                      data=yuXXYodelds.data;

                      if (status.equals("0")){
                          Toast.makeText(XanrXiActivity.this,message,Toast.LENGTH_SHORT).show();
                      }else if (status.equals("1")){
                          // true opens the list in view mode, with the per-row selection layout
                          // hidden.
                          ifHihe(true);
                      }else if (status.equals("2")){
                          Toast.makeText(XanrXiActivity.this,message,Toast.LENGTH_SHORT).show();

                      }
                  }
              }
          };
        // postAsString is a synchronous call, so it runs on its own thread; on any exception only
        // the stack trace is printed and no message is sent, so the list stays empty.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //此方法为同步请求
                    reust = OkHttpClientManager.postAsString(NetworkConnectionsUtils.chakanxiangqing,
                            new OkHttpClientManager.Param("user_id", id),
                            new OkHttpClientManager.Param("type",type));
                    Log.i("Date","hahahahahh----------"+reust);
                    Message message=handler.obtainMessage();
                    message.what=1100;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).start();
        // tv shows the selected count. It is found here, before handler can deliver the fetch
        // result, because that message is handled only after onCreate returns and ifHihe passes tv
        // to the adapter.
        tv = (TextView) findViewById(R.id.textView2);
        //点击进入编辑状态
        textview_view_text_textviews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering edit mode shows the exit control and the operation buttons, hides the
                // edit trigger, and rebuilds the adapter with checkboxes shown; this also clears
                // flags and the count.
                button3_erper_eds.setVisibility(View.VISIBLE);
                textview_view_text_textviews.setVisibility(View.GONE);
                linear_lout_epre_ed.setVisibility(View.VISIBLE);
                ifHihe(false);

            }
        });
        //点击退出编辑状态
        button3_erper_eds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving edit mode reverses those visibilities and rebuilds the adapter in view
                // mode, which drops any selection.
                textview_view_text_textviews.setVisibility(View.VISIBLE);
                linear_lout_epre_ed.setVisibility(View.GONE);
                button3_erper_eds.setVisibility(View.GONE);
                ifHihe(true);
            }
        });
        //返回；
        iv_back_bc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Rebuilds the adapter with every flag and the selected count reset. n decides the layout: true hides the
     * per-row selection layout and false shows it. When data is null, nothing is changed.
     */
    public void ifHihe(Boolean n){
        //初始化选中标记的集合List
        flags = new ArrayList<Boolean>();
        // All the new flags are false, so the shared count starts again at zero.
        Utilsed.num = 0;
        // data is null until a fetch has been parsed, so before then this only resets flags and
        // the count.
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                flags.add(false);
            }
            //实例化适配器
            myAdapter = new MyAdapter(data, flags,XanrXiActivity.this,tv,n);
            //设置适配器
            listView.setAdapter(myAdapter);
        }
    }

    /**
     * 监听器事件；
     * @param v
     */
    public void onClick(View v) {
        // Branches on the clicked view's id; each branch updates flags and Utilsed.num, and the
        // shared tail then shows the count and refreshes the list.
        switch (v.getId()) {
            case R.id.button1://全选
                // Select-all swaps its own button for the invert button, and invert swaps it back.
                button1.setVisibility(View.GONE);
                button2.setVisibility(View.VISIBLE);
                //遍历集合，标记所有条目
                for (int i = 0; i < flags.size(); i++) {
                    flags.set(i, true);
                }
                // Every row is now selected, so the count equals the number of rows.
                Utilsed.num = flags.size();
                break;
            case R.id.button2://反选
                button1.setVisibility(View.VISIBLE);
                button2.setVisibility(View.GONE);
                for (int i = 0; i < flags.size(); i++) {
                    //判断该标记是否为 true
                    if (flags.get(i)) {
                        flags.set(i, false);
                    } else {
                        flags.set(i, true);
                    }
                }
                // Each selected row becomes unselected and each unselected row becomes selected,
                // so the new count is the row count minus the old count: with 5 rows and 2
                // selected, it becomes 3.
                Utilsed.num = flags.size() - Utilsed.num;
                break;
            // Scans from the end so that removing index i never shifts rows still to be visited:
            // with flags [true,false,true], i=2 and then i=0 are removed, and temp holds their
            // keys in that order. flags and data are removed together so they stay aligned. Each
            // key joins id, the time with every non-digit stripped ("12:30" gives "1230") and type
            // with '-', and temp.toString() gives the form "[a, b]".
            case R.id.button4://删除
                //删除前先记录选中的 item 集合
                ArrayList<String> temp = new ArrayList<String>();
                //倒序扫描
                for (int i = flags.size() - 1; i >= 0; i--) {
                    //判断该标记是否为 true
                    if (flags.get(i)) {
                        // A record is named by its person, minute (yyyyMMddHHmm) and type.
                        temp.add(id + "-" + data.get(i).time.replaceAll("\\D", "") + "-" + type);
                        //删除标记值为 true 的 Boolean值
                        flags.remove(i);
                        //同时删除对应的数据，保持索引一致
                        data.remove(i);
                    }
                }
                //最后清空选中的数量
                Utilsed.num = 0;
                //把选中的记录转成字符串提交
                deleteList=temp.toString();
                // The request goes out after the local removal, so the rows are already gone from
                // the list whatever the server replies.
                initspte();
                break;
        }
        //刷新 UI，tv 显示当前选中的 item的数量
        tv.setText(Utilsed.num + "");
        //通知刷新数据
        if (myAdapter != null) myAdapter.notifyDataSetChanged();
    }

    /**
     * 删除选中的数据；
     */
    private void initspte() {
        // Each delete makes a new Handler on the main thread; it parses reusted before checking
        // the message code, and every known status only shows the server's message.
        shandler=new android.os.Handler(){
        @Override
        public void handleMessage(Message msg) {
                YuXCYodelds yuXXYodelds=new Gson().fromJson(reusted,YuXCYodelds.class);
                String message=yuXXYodelds.message;
                //状态的返回码；
                String status=yuXXYodelds.status;
            if (msg.what==2000){
                if (status.equals("0")) {
                    Toast.makeText(XanrXiActivity.this, message, Toast.LENGTH_SHORT).show();
                } else if (status.equals("1")) {
                    Toast.makeText(XanrXiActivity.this, message, Toast.LENGTH_SHORT).show();

                } else if (status.equals("2")) {
                    Toast.makeText(XanrXiActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }
        }
    };
        // Follows the same pattern as the fetch: a synchronous post on a new thread, the result
        // stored in reusted, then message 2000; if an exception is thrown, nothing is shown.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //此方法为同步请求
                    reusted = OkHttpClientManager.postAsString(NetworkConnectionsUtils.yujingshanchu,
                            new OkHttpClientManager.Param("user_id",user_id),
                            new OkHttpClientManager.Param("deleteList",deleteList));
                    Log.i("Date","hahahahahh----------"+reusted);
                    Message message=shandler.obtainMessage();
                    message.what=2000;
                    shandler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }

    /**
     * 自定义适配器；
     */
    public class MyAdapter extends BaseAdapter {

        //数据源
        List<TakeXXJModleds> data;
        //标记集合
        List<Boolean> flags;
        //上下文对象
        Context context;
        //用于显示计数
        TextView tv;
        //为true时隐藏选择布局，false时显示；
        Boolean hihe;
        /**
         * @param data     数据源
         * @param flags    初始化标识，false - 未选中，true - 选中
         * @param context  上下文
         * @param tv       计数
         * @param hihe     是否隐藏选择布局
         */
        public MyAdapter(List<TakeXXJModleds> data, List<Boolean> flags, Context context,TextView tv,Boolean hihe) {
            // Stores references, not copies: data and flags are the activity's own lists, so
            // select, invert and delete changes appear on notifyDataSetChanged.
            this.data = data;
            this.flags = flags;
            this.context = context;
            this.tv = tv;
            this.hihe=hihe;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is simply the position, because the records carry no separate id here.
            return position;
        }

        /**
         * 声明自定义持有者类
         */
        MyHolder myHolder;

        /**
         * Rows are recycled through a MyHolder kept in the view's tag; position is final because
         * the checkbox listener captures it.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            //复用view
            if (convertView == null) {
                // The row is inflated with no parent, and then its child views are cached in a new
                // holder.
                convertView = View.inflate(context, R.layout.xanxi_manb, null);
                //初始化持有者
                myHolder = new MyHolder();
                //把持有者绑定 id
                //年月日
                myHolder.textview_yj_ed_ed_ed= (TextView) convertView.findViewById(R.id.textview_yj_ed_ed_ed);
                myHolder.textview_yj= (TextView) convertView.findViewById(R.id.textview_yj);//异常；
                myHolder.text_view_te= (TextView) convertView.findViewById(R.id.text_view_te);
                myHolder.textview_yj_ed_ed= (TextView) convertView.findViewById(R.id.textview_yj_ed_ed);
                myHolder.textview_yj_ed_ed_eds= (TextView) convertView.findViewById(R.id.textview_yj_ed_ed_eds);//时间
                myHolder. textview_yj_ed_ed_eds_ed_eprs_ed= (TextView) convertView.findViewById(R.id.textview_yj_ed_ed_eds_ed_eprs_ed);
                myHolder.textview_persid = (TextView) convertView.findViewById(R.id.textview_persid);//数据；
                myHolder.cb = (CheckBox) convertView.findViewById(R.id.listview_select_cb);
                myHolder.inagmen_views= (ImageView) convertView.findViewById(R.id.inagmen_views);//图片；
                myHolder.lout_persteu_epr= (LinearLayout) convertView.findViewById(R.id.lout_persteu_epr);//可show和不show
                myHolder.textview_yj_ed_ed_eds_ed_eprs= (TextView) convertView.findViewById(R.id.textview_yj_ed_ed_eds_ed_eprs);//异常
                myHolder. view_pers_jj= (TextView) convertView.findViewById(R.id.view_pers_jj);
                myHolder.id_ling= (TextView) convertView.findViewById(R.id.id_ling);//单位
                myHolder.id_ling_ed= (TextView) convertView.findViewById(R.id.id_ling_ed);//单名字
                myHolder.   textview_yj_ed_eds_eds= (TextView) convertView.findViewById(R.id.textview_yj_ed_eds_eds);//显示时间；
                myHolder.  textview_yj_ed_epsder= (TextView) convertView.findViewById(R.id.textview_yj_ed_epsder);

                //设置持有者标签
                convertView.setTag(myHolder);
            } else {
                myHolder = (MyHolder) convertView.getTag();
            }

            //判断选择布局是否显示---;
            if (hihe){
                // Visibility is set on every bind, because a recycled row may come from the other
                // mode.
                myHolder.lout_persteu_epr.setVisibility(View.GONE);
            }else {
                myHolder.lout_persteu_epr.setVisibility(View.VISIBLE);
            }
            //判断如果是心跳--当前页面；
            if (type.equals("1")){
                // type is the activity's field, and it picks the icon and labels: 1 heart rate, 2
                // breathing, 3 body movement, 4 blood-pressure big data, 6 breathing big data, 7
                // out of bed; other codes keep the row layout's own content.
                Resources res_homeded=getResources();
                Bitmap bmp12=BitmapFactory.decodeResource(res_homeded,R.mipmap.xinxueguanjibing);
                myHolder.inagmen_views.setImageBitmap(bmp12);
                myHolder.textview_yj.setText("心率异常");
                myHolder.textview_yj_ed_ed_eds_ed_eprs_ed.setText("心率异常");
            }else if (type.equals("2")){
                Resources res_homeded=getResources();
                Bitmap bmp12=BitmapFactory.decodeResource(res_homeded,R.mipmap.huxileijibing);
                myHolder.inagmen_views.setImageBitmap(bmp12);
                myHolder.textview_yj.setText("呼吸异常");
                myHolder.textview_yj_ed_ed_eds_ed_eprs_ed.setText("呼吸异常");
            }else if (type.equals("3")){
                Resources res_homeded=getResources();
                Bitmap bmp12=BitmapFactory.decodeResource(res_homeded,R.mipmap.tidong_haha);
                myHolder.inagmen_views.setImageBitmap(bmp12);
                myHolder.textview_yj.setText("体动异常");
                myHolder.textview_yj_ed_ed_eds_ed_eprs_ed.setText("体动异常");
            }else if (type.equals("4")){
                Resources res_homeded=getResources();
                Bitmap bmp12=BitmapFactory.decodeResource(res_homeded,R.mipmap.gaoxueya);
                myHolder.inagmen_views.setImageBitmap(bmp12);
                myHolder.textview_yj.setText("血压大数据");
                myHolder.textview_yj_ed_ed_eds_ed_eprs_ed.setText("血压大数据异常");
                myHolder. textview_yj_ed_ed_eds_ed_eprs.setText("血压大数据异常，请您关注。");
                // Type 4 hides the value, the unit and several text fields, leaving only the icon,
                // the labels and the blood-pressure notice.
                myHolder.textview_yj_ed_ed.setVisibility(View.GONE);
                myHolder.textview_yj_ed_ed_ed.setVisibility(View.GONE);
                myHolder.textview_yj_ed_ed_eds.setVisibility(View.GONE);
                myHolder.textview_yj_ed_ed_eds_ed_eprs_ed.setVisibility(View.GONE);
                myHolder.textview_persid.setVisibility(View.GONE);
                myHolder.id_ling.setVisibility(View.GONE);
                myHolder.view_pers_jj.setVisibility(View.GONE);
                myHolder.id_ling_ed.setVisibility(View.GONE);
            }else if (type.equals("6")){
                Resources res_homeded=getResources();
                Bitmap bmp12=BitmapFactory.decodeResource(res_homeded,R.mipmap.huxileijibing);
                myHolder.inagmen_views.setImageBitmap(bmp12);
                myHolder.textview_yj.setText("呼吸大数据异常");
                myHolder.textview_yj_ed_ed_eds_ed_eprs_ed.setText("呼吸大数据异常");
                // Type 6 sets the unit label to seconds; type 7 below uses minutes.
                myHolder.id_ling.setText("秒");
            }else if (type.equals("7")){
                Resources res_homeded=getResources();
                Bitmap bmp12=BitmapFactory.decodeResource(res_homeded,R.mipmap.tidongsi_haha);
                myHolder.inagmen_views.setImageBitmap(bmp12);
                myHolder.textview_yj.setText("离床");
                myHolder.id_ling.setText("分钟");
                myHolder.textview_yj_ed_ed_eds_ed_eprs.setText(" 出现");
                myHolder. textview_yj_ed_ed_eds_ed_eprs_ed.setText("离床情况");
                // Type 7 makes these two fields visible again.
                myHolder.textview_yj_ed_ed_ed.setVisibility(View.VISIBLE);
                myHolder.textview_yj_ed_ed_eds.setVisibility(View.VISIBLE);
            }
            //判断名字，就显示；
            if (name.equals("empty")){
                // The name "empty" shows the word 您 instead of a person's name.
                myHolder.textview_yj_ed_epsder.setText("您");;
            }else {
                myHolder.textview_yj_ed_epsder.setText(name);;
            }
            myHolder.textview_yj_ed_eds_eds.setVisibility(View.VISIBLE);
            //持有者的数据源放在这里
            myHolder.textview_yj_ed_eds_eds.setText(data.get(position).time);
            //获取数据；
            myHolder.textview_persid.setText(data.get(position).value);

            //动态拿到手机上的信息
            Date date_mer = new Date(System.currentTimeMillis());
            // The header time is the device's current time when the row is bound, in the format
            // yyyy/MM/dd/ HH:mm; it is not the record's time.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd/ HH:mm");
            String nowtime = simpleDateFormat.format(date_mer.getTime());
            myHolder.text_view_te.setText(nowtime);
               //给 CheckBox 赋值
            myHolder.cb.setChecked(flags.get(position));
            // The checkbox state is set from flags just above. A click listener, unlike a
            // checked-change listener, is not fired by setChecked, so binding a row never changes
            // the count.
            myHolder.cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Toggles this row's flag and moves the shared counter by one to match, so the
                    // select-all and invert arithmetic stays consistent, and shows the new count.
                    if (flags.get(position)) {
                        //如果之前为 true，则点击后为 false
                        flags.set(position, false);
                        //计数器
                        Utilsed.num--;
                    } else {
                        //如果之前为 false，则点击后为 true
                        flags.set(position, true);
                        Utilsed.num++;
                    }
                    tv.setText(Utilsed.num + "");

                }
            });
            return convertView;
        }
        /**
         * 自定义view复用；
         */
        class MyHolder {
            /**
             * Caches one row's child views so that a recycled row skips repeated findViewById
             * calls.
             */
            TextView   textview_yj,text_view_te;
            TextView textview_yj_ed_ed,textview_yj_ed_ed_ed,textview_yj_ed_ed_eds,textview_yj_ed_ed_eds_ed_eprs,textview_yj_ed_ed_eds_ed_eprs_ed;
            ImageView inagmen_views;
            TextView tv,view_pers_jj,id_ling,id_ling_ed,textview_persid;
            CheckBox cb;
            LinearLayout lout_persteu_epr;
            TextView textview_yj_ed_eds_eds,textview_yj_ed_epsder;
        }
    }
}
