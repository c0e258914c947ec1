/*
 * Lists the stored user's addresses and lets the user delete one, open one for editing in
 * BianActivity, or mark one as default. Each action posts to the server on a new worker thread and
 * passes the reply to the handler under a code: 1100 for edit, 1200 for delete, 1300 and 1400 for
 * loads, and 2200 for default. The handler parses the reply with Gson on the main thread, then
 * either updates takeAdminstrationesModeldsdata and binds a new MyAdminAdapter, or shows a toast.
 * The adapter reads that list directly, so it is only set once a load has filled it.
 */
package com.example.anshirui.wisdom.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.anshirui.wisdom.Molde.TakeAdminstrationModelds;
import com.example.anshirui.wisdom.Molde.TakeAdminstrationesModelds;
import com.example.anshirui.wisdom.Molde.TakeAdminstrationperModelds;
import com.example.anshirui.wisdom.Molde.TakedeltersModelds;
import com.example.anshirui.wisdom.Molde.TakedelterstinaModelds;
import com.example.anshirui.wisdom.R;
import com.example.anshirui.wisdom.utils.EndApp;
import com.example.anshirui.wisdom.utils.NetworkConnectionsUtils;
import com.example.anshirui.wisdom.utils.OkHttpClientManager;
import com.example.anshirui.wisdom.utils.StatusBarUtil;
import com.google.gson.Gson;

import java.util.List;

public class AdministrationActivity extends Activity {

    private ImageView iv_back_edaed_er;
    private ListView lsitview_ofer;
    /**
     * Rebound to the current row's checkbox in every getView call, so it refers only to the last
     * row bound.
     */
    private CheckBox checkboxviewById;
    private RelativeLayout layout_textview;
    private RelativeLayout wifi_ganzhi;
    private RelativeLayout layout_iage;
    /**
     * Holds the raw reply of the latest delete request: its worker thread writes it and case 1200
     * reads it, while the other requests keep their replies in local variables of the same name.
     */
    private String result;
    /**
     * The rows on screen. Each successful load replaces the whole list, and delete and default
     * changes edit it in place.
     */
    private List<TakeAdminstrationesModelds> takeAdminstrationesModeldsdata;
    /**
     * Like checkboxviewById, this is overwritten by each getView call with the edit button of the
     * row just bound.
     */
    private TextView texts2;
    private Activity mActivity;
    private static final String TAG = "TestCheckOneAdapter";
    private String user_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.administration_activity);
        StatusBarUtil.initWindow(this, Color.parseColor("#ffffff"), false);
        SharedPreferences shared = getSharedPreferences("user_info", MODE_PRIVATE);
        // The fallback is the field's current value, which is null on first create, so a missing
        // user_id stays null.
        user_id = shared.getString("user_id", user_id);
        EndApp.getInstance().addActivity(this);
        iv_back_edaed_er = (ImageView)findViewById(R.id.iv_back_edaed_er);

        lsitview_ofer = (ListView)findViewById(R.id.lsitview_ofer);
        iv_back_edaed_er.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initview();
    }

    /**
     * Loads the address list once on create; onResume runs the same request with code 1400.
     */
    private void initview() {
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    // postAsString waits on the network, so it runs on this worker thread. On any
                    // exception no message is sent, so the list stays empty and no toast appears.
                    String result = OkHttpClientManager.postAsString(NetworkConnectionsUtils.guanlishou, new OkHttpClientManager.Param("user_id",user_id));
                    // obtainMessage ties the message to handler, so sendMessage delivers it on the
                    // main thread, where views may be touched.
                    Message message = handler.obtainMessage();
                    message.what = 1300;
                    message.obj = result;
                    handler.sendMessage(message);
                    Log.i("result","IncomeBean.............................hehe"+result);
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }).start();
    }
    /**
     * Created as a field while the activity is built on the main thread, so it binds to the main
     * looper and every case below runs there. In each case, status "0" shows the "系统异常" (system
     * error) toast.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1100:
                    // Reply to the edit (修改) request. On status "1" the address fields go to
                    // BianActivity as string extras. A status other than "0" or "1" does nothing.
                    TakedelterstinaModelds fromJson = new Gson().fromJson((String) msg.obj, TakedelterstinaModelds.class);
                    String status = fromJson.status;
                    String address = fromJson.address;
                    String cityname = fromJson.cityname;
                    String consignee = fromJson.consignee;
                    String districtnname = fromJson.districtnname;
                    String isdefault = fromJson.isdefault;
                    String message = fromJson.message;
                    String mobile = fromJson.mobile;
                    String provincename = fromJson.provincename;
                    String ua_id = fromJson.ua_id;
                    if (status.equals("0")){
                        Toast.makeText(AdministrationActivity.this, "系统异常",Toast.LENGTH_SHORT).show();
                    }else if(status.equals("1")){
                        Intent intent1 = new Intent(AdministrationActivity.this, BianActivity.class);
                        intent1.putExtra("name",consignee);
                        intent1.putExtra("phone",mobile);
                        intent1.putExtra("home",address);
                        intent1.putExtra("provincename",provincename);
                        intent1.putExtra("cityname",cityname);
                        intent1.putExtra("districtnname",districtnname);
                        intent1.putExtra("isdefault",isdefault);
                        intent1.putExtra("ua_id",ua_id);
                        startActivity(intent1);
                    }
                    break;
                // Reply to a delete request; msg.obj carries the deleted row.
                case 1200:
                    Gson g = new Gson();
                    // Parses the shared result field rather than msg.obj, because obj here holds
                    // the row object, not the reply text.
                    TakedeltersModelds yutongj = g.fromJson(result, TakedeltersModelds.class);
                    String status2 = yutongj.status;
                    if (status2.equals("0")) {
                        Toast.makeText(AdministrationActivity.this, "系统异常", Toast.LENGTH_SHORT).show();
                    } else if (status2.equals("1")) {
                        Toast.makeText(AdministrationActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                        // Removes that row wherever it stands now, so a second delete sent before
                        // the list refreshed removes its own row.
                        takeAdminstrationesModeldsdata.remove(msg.obj);
                        // A fresh adapter rebinds every row.
                        lsitview_ofer.setAdapter(new MyAdminAdapter());

                    }
                    break;
                case 1300:
                    // Reply to the load from initview. Status "1" replaces the list with data and
                    // binds a new adapter. Status "2" ("没有数据", no data) only shows a toast and
                    // leaves any earlier list on screen.
                    TakeAdminstrationModelds fromJson4 = new Gson().fromJson((String) msg.obj, TakeAdminstrationModelds.class);
                    String status1 = fromJson4.status;
                    if (status1.equals("0")){
                        Toast.makeText(AdministrationActivity.this, "系统异常",Toast.LENGTH_SHORT).show();
                    }else if (status1.equals("1")){
                        takeAdminstrationesModeldsdata = fromJson4.data;
                        lsitview_ofer.setAdapter(new MyAdminAdapter());
                    }else if(status1.equals("2")){
                        Toast.makeText(AdministrationActivity.this,"没有数据",Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 1400:
                    // Same handling as 1300, for the load sent from onResume. onResume also runs
                    // right after onCreate, so a first start sends both loads and whichever reply
                    // arrives last sets the list.
                    TakeAdminstrationModelds fromJson3 = new Gson().fromJson((String) msg.obj, TakeAdminstrationModelds.class);
                    String status4 = fromJson3.status;
                    if (status4.equals("0")){
                        Toast.makeText(AdministrationActivity.this, "系统异常",Toast.LENGTH_SHORT).show();
                    }else if(status4.equals("1")){
                        takeAdminstrationesModeldsdata = fromJson3.data;
                        lsitview_ofer.setAdapter(new MyAdminAdapter());
                    }else if(status4.equals("2")){
                        Toast.makeText(AdministrationActivity.this,"没有数据",Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 2200:
                    // Status "1" needs no work here, because the checkbox listener already updated
                    // the flags and rebuilt the adapter before sending.
                    TakeAdminstrationperModelds fromJson1 = new Gson().fromJson((String) msg.obj, TakeAdminstrationperModelds.class);
                    String status3 = fromJson1.status;
                    if (status3.equals("0")){
                        Toast.makeText(AdministrationActivity.this, "系统异常",Toast.LENGTH_SHORT).show();
                    }else if(status3.equals("1")){
                    }
                    break;
            }
        }
    };
    /**
     * Builds one row per address from takeAdminstrationesModeldsdata. Every change to that list is
     * followed by a new instance of this adapter rather than a notify call.
     */
    class MyAdminAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            // Only used after data has been assigned, since the adapter is set once a load
            // succeeds.
            return takeAdminstrationesModeldsdata.size();
        }
        /**
         * The last bound row's; each click handler sends its own row's ua_id instead.
         */
        private String ua_id;
        private TextView texts1;

        @Override
        public Object getItem(int position) {
            // Rows are read from the list by position, never through getItem.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are inflated once and filled and wired again for every position they show.
            if (convertView == null) {
                // inflate is View's static method, so it runs here even though convertView is
                // null.
                convertView = convertView.inflate(AdministrationActivity.this, R.layout.adimne_manb,null);
            }
                // These lookups repeat for reused views as well, since no holder keeps them
                // between calls.
                texts2 = (TextView)convertView.findViewById(R.id.texts2s);
                checkboxviewById = (CheckBox)convertView.findViewById(R.id.radioButton);
                TextView textview_name = (TextView)convertView.findViewById(R.id.textview_name);
                TextView textview_phone = (TextView)convertView.findViewById(R.id.textview_phone);
                TextView textview_home = (TextView)convertView.findViewById(R.id.textview_home);
                textview_name.setText(takeAdminstrationesModeldsdata.get(position).consignee);

                // The phone comes from the row field moblie, while the detail reply in case 1100
                // names it mobile.
                textview_phone.setText(takeAdminstrationesModeldsdata.get(position).moblie);
                textview_home.setText(takeAdminstrationesModeldsdata.get(position).address);

                texts1 = (TextView)convertView.findViewById(R.id.texts1);
                // Each click handler reads ua_id again for its own position, at the tap.
                ua_id = takeAdminstrationesModeldsdata.get(position).ua_id;
                // Delete: sends user_id and this row's ua_id, and passes the row on so the
                // handler can drop the row.
                texts1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final String ua_id = takeAdminstrationesModeldsdata.get(position).ua_id;
                        final Object row = takeAdminstrationesModeldsdata.get(position);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {

                                try {
                                    // Writes the activity-wide result field that case 1200 parses
                                    // after this message arrives.
                                    result = OkHttpClientManager.postAsString(NetworkConnectionsUtils.delterster, new OkHttpClientManager.Param("user_id", user_id), new OkHttpClientManager.Param("ua_id", ua_id));
                                    Message message = handler.obtainMessage();
                                    message.what = 1200;
                                    message.obj = row;
                                    handler.sendMessage(message);
                                    Log.i("result","IncomeBean.............................hehe"+result);
                                } catch (Exception e) {
                                    e.printStackTrace();

                                }
                            }
                        }).start();

                    }
                });
//修改
                texts2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Captures this row's ua_id at tap time for the detail request, whose
                        // reply returns as code 1100 and opens the editor.
                        final String ua_id = takeAdminstrationesModeldsdata.get(position).ua_id;
                        new Thread(new Runnable() {
                            @Override
                            public void run() {

                                try {
                                    String result = OkHttpClientManager.postAsString(NetworkConnectionsUtils.xiangbian, new OkHttpClientManager.Param("user_id", user_id), new OkHttpClientManager.Param("ua_id", ua_id));
                                    Message message = handler.obtainMessage();
                                    message.what = 1100;
                                    message.obj = result;
                                    handler.sendMessage(message);
                                    Log.i("result","IncomeBean.............................hehe"+result);
                                } catch (Exception e) {
                                    e.printStackTrace();

                                }
                            }
                        }).start();

                    }
                });
                //默认
                checkboxviewById.setOnCheckedChangeListener(null);
                // The listener was cleared just above, so this setChecked on a recycled row cannot
                // fire the listener left over from the position the row showed before.
                if (takeAdminstrationesModeldsdata.get(position).isdefault.equals("1")){
                    checkboxviewById.setChecked(true);
                }else {
                    checkboxviewById.setChecked(false);
                }
                checkboxviewById.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Clears every flag first so that at most one row is "1". For example,
                        // with row 0 as default, checking row 2 leaves only row 2 at "1", and the
                        // rebuilt adapter shows row 0 unchecked. Unchecking a box leaves all rows
                        // at "0" locally and sends no request.
                        for(int i=0;i<takeAdminstrationesModeldsdata.size();i++){
                            takeAdminstrationesModeldsdata.get(i).isdefault ="0";
                        }
                        if (isChecked == true){
                            takeAdminstrationesModeldsdata.get(position).isdefault="1";
                            final String ua_id = takeAdminstrationesModeldsdata.get(position).ua_id;
                            new Thread(new Runnable() {
                                @Override
                                public void run() {

                                    try {
                                        String result = OkHttpClientManager.postAsString(NetworkConnectionsUtils.moren, new OkHttpClientManager.Param("user_id", user_id), new OkHttpClientManager.Param("ua_id", ua_id));
                                        Message message = handler.obtainMessage();
                                        message.what = 2200;
                                        message.obj = result;
                                        handler.sendMessage(message);
                                        Log.i("result","IncomeBean.............................hehe"+result);
                                    } catch (Exception e) {
                                        e.printStackTrace();

                                    }
                                }
                            }).start();
                        }
                        // Rebuilds the adapter whether or not the box was checked, so every
                        // visible checkbox matches the updated flags.
                        lsitview_ofer.setAdapter(new MyAdminAdapter());
                    }
                });

            return convertView;
        }

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list each time the activity comes back to the foreground, for example after
        // BianActivity closes, and reports under code 1400 so case 1400 handles it.
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    String result = OkHttpClientManager.postAsString(NetworkConnectionsUtils.guanlishou, new OkHttpClientManager.Param("user_id",user_id));
                    Message message = handler.obtainMessage();
                    message.what = 1400;
                    message.obj = result;
                    handler.sendMessage(message);
                    Log.i("result","IncomeBean.............................hehe"+result);
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }).start();
    }

}
