/*
 * Fetches and lists the people linked to the signed-in user, and each row opens detail screens for
 * that person. onCreate reads user_id from the "user_info" preferences, shows an early-hour
 * notice, binds the views and creates handlers1. Each onResume then posts user_id from a worker
 * thread and stores the raw reply in result. It signals handlers1 with code 1200, and the handler
 * parses the reply with Gson and, on success, installs MyxAdapter. Rows hand the person's r_id to
 * the next screen under the "ur_id" extra. The class also holds helpers that convert a Bitmap to
 * and from a Base64 string.
 */
package com.example.anshirui.wisdom.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.anshirui.wisdom.Molde.TakeZXMbevSModelds;
import com.example.anshirui.wisdom.Molde.TakebPersModleds;
import com.example.anshirui.wisdom.Molde.TakebsModleds;
import com.example.anshirui.wisdom.R;
import com.example.anshirui.wisdom.utils.CircleImageView;
import com.example.anshirui.wisdom.utils.EndApp;
import com.example.anshirui.wisdom.utils.MyListView;
import com.example.anshirui.wisdom.utils.MyScrollView;
import com.example.anshirui.wisdom.utils.NetworkConnectionsUtils;
import com.example.anshirui.wisdom.utils.OkHttpClientManager;
import com.example.anshirui.wisdom.utils.StatusBarUtil;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CareActivity extends Activity {

    private ImageView iv_back_eds;
    private TextView tetxveiwfans_fan;
    private String user_id;
    private ListView listview_itmes;
    private MyListView listview_ep;
    /**
     * result is written on the worker thread in onResume and read later on the main thread by
     * handlers1, so it always holds the reply of the most recently finished request.
     */
    private String result,period;
    private Handler handler1,handlers1;
    /**
     * Holds the list from the last successful reply. The click listeners in MyxAdapter index into
     * the adapter's own copy of this reference, not into this field.
     */
    private List<TakebsModleds> data;
    private String names;
    private RelativeLayout fens;
    private LinearLayout linear_layout_text_view;
    private MyScrollView myScrollViews_er;
    private String results;
    private Handler handler,handler2;
    private List<TakebPersModleds> datas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.care_activity);
        // 状态栏
        StatusBarUtil.initWindow(CareActivity.this, Color.parseColor("#FFFFFF"), false);
        // user_id has not been assigned yet at this point, so the fallback is null and the request
        // goes out with a null user_id when nothing is stored under "user_id".
        SharedPreferences settings = getSharedPreferences("user_info", MODE_PRIVATE);
        user_id = settings.getString("user_id", user_id);
        EndApp.getInstance().addActivity(this);
        //拿到系统的时间
        long time = System.currentTimeMillis();
        Date d1 = new Date(time);
        // "HH" gives the 24-hour hour as 00 to 23. For example, 08:45 formats to "08", which
        // parses to 8 and shows the toast, while 09:00 gives 9 and shows nothing. The notice only
        // warns, and loading still goes ahead.
        SimpleDateFormat format = new SimpleDateFormat("HH");
        String str =format.format(d1.getTime());
        Log.i("String"," ++++ =++ ===="+str);
        int hour = Integer.parseInt(str);
        if(hour<9){
            Toast.makeText(CareActivity.this," 您的健康数据正在挖掘中，请9点以后再来。",Toast.LENGTH_SHORT).show();
        }
        // intentView must run first because inviews uses listview_itmes. Both finish inside
        // onCreate, before onResume starts a request that posts to handlers1.
        intentView();
        inviews();
    }
    /**
     * 获取控件
     */
    private void intentView() {
        //返回
        iv_back_eds =  (ImageView) findViewById(R.id.iv_back_eds);
        //粉丝按钮
        tetxveiwfans_fan = (TextView) findViewById(R.id.tetxveiwfans_fan);
        listview_itmes = (ListView) findViewById(R.id.listview_itmes);
        fens = (RelativeLayout) findViewById(R.id.fens);
        //返回
        iv_back_eds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tetxveiwfans_fan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * Only sets up handlers1; the list itself is requested in onResume, which also runs on opening.
     */
    private void inviews() {
        // The Handler is built on the main thread, so handleMessage runs there and may touch the
        // list and the fens view.
        handlers1 = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1200) {
                    Gson gson = new Gson();
                    // The reply is taken from the result field, not from the message. This is why
                    // the worker thread writes result before it sends code 1200.
                    TakeZXMbevSModelds bean = gson.fromJson(result, TakeZXMbevSModelds.class);
                    String messages = bean.message;
                    String status = bean.status;
                    // A status of "0" means the server's message is shown as a toast. A status of
                    // "1" means the list is filled. A status of "2", or anything else, leaves the
                    // screen unchanged.
                    if (status.equals("0")) {
                        Toast.makeText(CareActivity.this, messages, Toast.LENGTH_SHORT).show();

                    } else if (status.equals("1")) {
                        // fens is hidden only after a list arrives. If the status is anything
                        // other than "1", it stays in its layout state.
                        fens.setVisibility(View.GONE);
                        data = bean.data;
                        MyxAdapter myxAdapter = new MyxAdapter(data);
                        listview_itmes.setAdapter(myxAdapter);
                    } else if (status.equals("2")) {

                    }
                }

            }
        };
        listview_itmes.setFocusable(true);
        listview_itmes.setFocusableInTouchMode(true);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only on first opening. Returning from one of the row
        // screens therefore fetches the list again and replaces the adapter. The network call
        // stays off the main thread. If it throws, only the stack trace is printed, no message is
        // sent, and the screen keeps what it showed before.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    result = OkHttpClientManager.postAsString(NetworkConnectionsUtils.ernv, new OkHttpClientManager.Param("user_id", user_id));
                    Log.i("result", "IncomeBean.............................hehe" + result);
                    Message message = handlers1.obtainMessage();
                    message.what = 1200;
                    handlers1.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Binds each TakebsModleds entry to one ceras_manb row. It keeps the list reference it was
     * given, so getCount follows that list's size.
     */
    public class MyxAdapter extends BaseAdapter {
        private final List<TakebsModleds> data;

        public MyxAdapter(List<TakebsModleds> data) {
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Holder pattern: the views are looked up once per inflated row and cached in the
            // row's tag. A recycled convertView reuses them and skips the findViewById calls.
            MyHolder myHolder = null;
            if (convertView == null) {
                myHolder = new MyHolder();
                convertView = LayoutInflater.from(CareActivity.this).inflate(R.layout.ceras_manb, null);
                //控件
                myHolder.linearLayout_epster = (LinearLayout) convertView.findViewById(R.id.linearLayout_epster);
                myHolder.linearLayout_epster1 = ( LinearLayout) convertView.findViewById(R.id.linearLayout_epster1);
                myHolder.linearLayout_epster2 = ( LinearLayout) convertView.findViewById(R.id.linearLayout_epster2);
                myHolder.linearLayout_epster3 = ( LinearLayout) convertView.findViewById(R.id.linearLayout_epster3);
                myHolder.linearLayout_epster4 = ( LinearLayout) convertView.findViewById(R.id.linearLayout_epster4);
                myHolder.linearLayout_epster5 = ( LinearLayout) convertView.findViewById(R.id.linearLayout_epster5);
                myHolder.textView2_eds = (TextView) convertView.findViewById(R.id.textView2_eds);
                myHolder.textView2s = (TextView) convertView.findViewById(R.id.textView2s);
                myHolder.circleImageViews_ed = (CircleImageView) convertView.findViewById(R.id.circleImageViews_ed);
                TextView textView2 = (TextView) convertView.findViewById(R.id.textView2);
                convertView.setTag(myHolder);
            } else {
                myHolder = (MyHolder) convertView.getTag();
            }
            // relation and acount come straight from the server entry for this position. The same
            // holder is rebound every time the row scrolls into view.
            myHolder.textView2_eds.setText(data.get(position).relation);
            myHolder.textView2s.setText(data.get(position).acount);
            // With a null icon the default mipmap image is set directly. Otherwise Glide loads the
            // URL and replaces whatever image the recycled row showed before.
            if(data.get(position).icon!=null){
                Glide.with(CareActivity.this).load(data.get(position).icon).into(myHolder.circleImageViews_ed);
            }else{
                myHolder.circleImageViews_ed.setImageDrawable(getResources().getDrawable(R.mipmap.location_image_person));
            }
            // The listeners are replaced on every bind, so a recycled row's clicks always use the
            // current position. Each target screen receives the same r_id under the "ur_id" key.
            myHolder.linearLayout_epster.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CareActivity.this,VitaActivity.class);
                    intent.putExtra("ur_id",data.get(position).r_id);
                    startActivity(intent);
                }
            });
            myHolder.linearLayout_epster1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CareActivity.this,SheepkNise.class);
                    intent.putExtra("ur_id",data.get(position).r_id);
                    startActivity(intent);
                }
            });
            myHolder.linearLayout_epster2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CareActivity.this,QQGActivity.class);
                    intent.putExtra("ur_id",data.get(position).r_id);
                    startActivity(intent);
                }
            });
            // Tapping the relation text, not a layout block, opens RemarkActivity for this person.
            myHolder.textView2_eds.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CareActivity.this,RemarkActivity.class);
                    intent.putExtra("ur_id",data.get(position).r_id);
                    startActivity(intent);
                }
            });
            myHolder.linearLayout_epster3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CareActivity.this,WeeklyActivity.class);
                    intent.putExtra("ur_id",data.get(position).r_id);
                    startActivity(intent);
                }
            });
            return convertView;
        }
        class MyHolder {
            LinearLayout linearLayout_epster,linearLayout_epster1 ,linearLayout_epster2,
                    linearLayout_epster3,linearLayout_epster4,linearLayout_epster5;
            TextView textView2_eds,textView2s,textView2;
            CircleImageView circleImageViews_ed;
        }
    }
    /**
     * bitmap转为base64
     * @param bitmap
     * @return
     */
    public String bitmaptoString(Bitmap bitmap){
        //将Bitmap转换成字符串
        String string=null;
        // PNG is lossless, so the quality value of 100 has no effect. Base64.DEFAULT wraps the
        // output with line breaks, and the string should be decoded with the same flag, as
        // str2Bitmap does.
        ByteArrayOutputStream bStream=new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bStream);
        byte[]bytes=bStream.toByteArray();
        string= Base64.encodeToString(bytes, Base64.DEFAULT);
        return string;
    }
    /**
     * base64转为bitmap，解析失败时返回null
     * @param string
     * @return
     */
    public Bitmap str2Bitmap(String string){
        Bitmap bitmap=null;
        try {
            // Malformed Base64 throws, and the catch below turns that into null. Bytes that are
            // not an image make decodeByteArray return null as well, so callers must check for
            // null in both cases.
            byte[]bytes= Base64.decode(string, Base64.DEFAULT);
            bitmap= BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
            bitmap=null;
        }
        return bitmap;
    }
    /**
     * 判断当前时间是否早于18点
     */
    private void changeTheme() {
        Calendar c = Calendar.getInstance();               //获取当前时间
        System.out.println(c.get(Calendar.HOUR_OF_DAY));
        // HOUR_OF_DAY uses the 24-hour clock, so this splits the day at 18:00.
        if( c.get(Calendar.HOUR_OF_DAY) < 18){          //小时

        }else{

        }
    }



    /**
     * Each row shows only the entry's acount. It uses no holder, so the three views are looked up
     * again on every bind.
     */
    class MyxperAdapter extends BaseAdapter {
        private final List<TakebPersModleds> data;

        public MyxperAdapter(List<TakebPersModleds> data) {
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A new row is inflated only when no recycled convertView is offered. Otherwise
                // the old row is reused and its text is overwritten below.
                convertView = LayoutInflater.from(CareActivity.this).inflate(R.layout.inser_manb, null);
            }
            TextView textveiw_herpe_ha_phone = (TextView) convertView.findViewById(R.id.textveiw_herpe_ha_phone);
            ImageView iagment_iagen_ep = (ImageView) convertView.findViewById(R.id.iagment_iagen_ep);
            RelativeLayout relative_latour_erps = (RelativeLayout) convertView.findViewById(R.id.relative_latour_erps);
            textveiw_herpe_ha_phone.setText(data.get(position).acount);
            return convertView;
        }
    }
}
