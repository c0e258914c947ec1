/*
 * Lets the user link an account by phone and remark name, list the accounts already linked, and
 * delete one after a confirmation dialog. Each of the three server calls runs on a new thread. The
 * thread stores the reply body in a field (result, results or deleteResult) and posts what 1100 to
 * a matching Handler, which parses the body with Gson on the main thread. The user id comes only
 * from the "user_info" preferences. inviews fetches the list at start and again after each add
 * reply, and a confirmed delete drops the row from the adapter's list.
 */
package com.example.anshirui.wisdom.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.anshirui.wisdom.Molde.TakeDelterModelds;
import com.example.anshirui.wisdom.Molde.TakeZGLModelds;
import com.example.anshirui.wisdom.Molde.TakeZGLPerModelds;
import com.example.anshirui.wisdom.Molde.TakebPersModleds;
import com.example.anshirui.wisdom.R;
import com.example.anshirui.wisdom.utils.EndApp;
import com.example.anshirui.wisdom.utils.MyListView;
import com.example.anshirui.wisdom.utils.NetworkConnectionsUtils;
import com.example.anshirui.wisdom.utils.OkHttpClientManager;
import com.example.anshirui.wisdom.utils.StatusBarUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class QqbActivity extends Activity {
    private String user_id;
    private ImageView back_esps;
    private TextView edittext_viewpes;
    private TextView edittext_viewpes_eps;
    private Button button_textview_view_eds;
    private MyListView listview_ep;
    private String phone;
    private String names;
    /**
     * Body of the add reply; the worker thread writes it and handler1 reads it.
     */
    private String result;
    /**
     * Body of the list reply; the worker thread writes it and handler reads it.
     */
    private String results;
    private String deleteResult;
    /**
     * Each is recreated just before its request: handler on every inviews call, handler1 on every
     * button tap, handler2 on every row tap.
     */
    private Handler handler,handler1,handler2;
    private TextView tetxveiwfans;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qqb_activity);
        StatusBarUtil.initWindow(this, Color.parseColor("#ffffff"), false);
        EndApp.getInstance().addActivity(this);
        SharedPreferences user_info = getSharedPreferences("user_info",MODE_PRIVATE);
          // The default is the field itself, null on a fresh instance, so a missing preference
          // leaves user_id null, and null is still sent as the request parameter.
          user_id = user_info.getString("user_id",user_id);
        // The list request starts before initdata binds listview_ep. Its reply can only be handled
        // after onCreate returns to the main looper, so the view exists by then.
        inviews();
        initdata();
    }

    private void initdata() {

        edittext_viewpes = (EditText) findViewById(R.id.edittext_viewpes);
        edittext_viewpes_eps = (EditText) findViewById(R.id.edittext_viewpes_eps);
        button_textview_view_eds = (Button) findViewById(R.id.button_textview_view_eds);
        listview_ep = (MyListView) findViewById(R.id.listview_ep);
        back_esps = (ImageView) findViewById(R.id.back_esps);
        tetxveiwfans = (TextView) findViewById(R.id.tetxveiwfans);
         back_esps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QqbActivity.this.finish();
            }
        });
        tetxveiwfans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QqbActivity.this.finish();
            }
        });
        button_textview_view_eds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // This toggles the keyboard; when it is open after typing, the tap closes it.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS );
                 phone = edittext_viewpes.getText().toString();
                // Only the remark name is trimmed, so the ten-character limit ignores surrounding
                // spaces, while the phone is sent as typed.
                names = edittext_viewpes_eps.getText().toString().trim();
                // Counts UTF-16 units of the trimmed text, so "  abc  " gives 3.
                int length = names.length();
                // A fresh handler is made on every tap, and the thread below posts to whichever
                // handler1 is current when its reply arrives.
                handler1 = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        if (msg.what == 1100) {

                            Gson gson = new Gson();
                            // A null or empty result gives a null model, and a reply that is no
                            // JSON or has no status cannot be judged: all are ignored.
                            TakeZGLModelds takeZGLModelds;
                            try {
                                takeZGLModelds = gson.fromJson(result, TakeZGLModelds.class);
                            } catch (JsonSyntaxException e) {
                                return;
                            }
                            // Without this guard, the status.equals call below would throw on a
                            // missing status.
                            if (takeZGLModelds == null || takeZGLModelds.status == null) return;
                            String message = takeZGLModelds.message;
                            String status = takeZGLModelds.status;
                            // Status "1" shows a long toast repeated for 20 seconds through
                            // showMyToast; any other status shows a short one.
                            if(status.equals("1")){
                                Toast toast = Toast.makeText(QqbActivity.this, message, Toast.LENGTH_LONG);
                                showMyToast(toast,20000);
                            }else {
                                Toast.makeText(QqbActivity.this, message,Toast.LENGTH_SHORT).show();
                            }

                            // The list is fetched again after every judged reply, success or not,
                            // so a newly linked account appears without reopening the screen.
                            inviews();

                        }
                    }

                };

                // Eleven characters are rejected with a toast and no request is sent; exactly ten
                // are allowed through.
                if(length>10){
                    Toast.makeText(QqbActivity.this, "备注名不能超过十个字符",Toast.LENGTH_SHORT).show();
                }else{
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The post blocks, so it runs off the main thread. On an exception
                                // nothing is posted and the user sees no message.
                                result = OkHttpClientManager.postAsString(NetworkConnectionsUtils.qinqing,
                                        new OkHttpClientManager.Param("user_id", user_id),
                                        new OkHttpClientManager.Param("phone", phone),
                                        new OkHttpClientManager.Param("rname", names)
                                );
                                Log.i("result", "IncomeBean.............................hehe" + result);
                                // Only the what code travels in the message; the handler reads the
                                // body from the result field.
                                Message message = handler1.obtainMessage();
                                message.what = 1100;
                                handler1.sendMessage(message);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }


            }
        });

    }

    private void inviews() {


        // Replaced on every call; the list thread below posts to it through the shared field.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1100) {
                    Gson gson = new Gson();
                    TakeZGLPerModelds takeZGLPerModelds;
                    try {
                        takeZGLPerModelds = gson.fromJson(results, TakeZGLPerModelds.class);
                    } catch (JsonSyntaxException e) {
                        return;
                    }
                    if (takeZGLPerModelds == null || takeZGLPerModelds.status == null) return;
                    String message = takeZGLPerModelds.message;
                    String status = takeZGLPerModelds.status;
                    // Status "0" shows the message and leaves the list as it is, "1" rebinds the
                    // list, and any other value is ignored.
                    if (status.equals("0")){
                        Toast.makeText(QqbActivity.this, message,Toast.LENGTH_SHORT).show();
                    }else if(status.equals("1")){
                        List<TakebPersModleds> data = takeZGLPerModelds.data;
                        // A new adapter is built from each reply, so the list shows exactly the
                        // entries the server returned.
                        MyxperAdapter myxperAdapter = new MyxperAdapter(data);
                        listview_ep.setAdapter(myxperAdapter);
                    }

                }

            }

        };

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Only user_id is sent; the reply holds every account linked to that user.
                    results = OkHttpClientManager.postAsString(NetworkConnectionsUtils.liebiao,
                            new OkHttpClientManager.Param("user_id", user_id)
                    );
                    Log.i("result", "IncomeBean.............................hehe" + results);
                    Message message = handler.obtainMessage();
                    message.what = 1100;
                    handler.sendMessage(message);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();


    }

    /**
     * The first timer shows the toast at once and again every 3000 ms, and the one-shot second
     * timer cancels both after cnt ms. With cnt 20000 the toast is shown at 0, 3000 and so on up
     * to 18000, seven times, and is cancelled at 20000.
     */
    public void showMyToast(final Toast toast, final int cnt) {
        final Timer timer =new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.show();;
            }
        }, 0 ,3000);
        Timer timer1 = new Timer();//显示多久Toast
        timer1.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.cancel();
                timer.cancel();;
            }
        }, cnt );
    }

    /**
     * Binds the server's account list to rows and owns that list; a confirmed delete removes the
     * entry from this same list.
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
            // Returns the index itself rather than the entry, so code that needs the entry must
            // index data directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = convertView;
            // Rows are reused, so the children are looked up and the listener rebound on every
            // call, which keeps a recycled row tied to its current position.
            if (view == null) {
                view = LayoutInflater.from(QqbActivity.this).inflate(R.layout.inser_manb, null);
            }
            TextView textveiw_herpe_ha_phone = (TextView) view.findViewById(R.id.textveiw_herpe_ha_phone);
            TextView textveiw_herpees = (TextView) view.findViewById(R.id.textveiw_herpees);
            ImageView iagment_iagen_ep = (ImageView) view.findViewById(R.id.iagment_iagen_ep);
            RelativeLayout relative_latour_erps = (RelativeLayout) view.findViewById(R.id.relative_latour_erps);
            String acount = data.get(position).acount;
            textveiw_herpe_ha_phone.setText(acount);
            String name = data.get(position).name;
            textveiw_herpees.setText(name);
            relative_latour_erps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(QqbActivity.this);
                    builder.setTitle("温馨提示");
                    builder.setMessage("您确定要删除已授权账户吗？");
                    // The positive button only dismisses the dialog; the delete is started by the
                    // negative button below.
                    builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {//关闭对话框
                            dialog.dismiss();
                        }

                    });
                    builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Kept apart from the add request's result, so overlapping
                                        // add and delete replies do not overwrite each other.
                                        deleteResult = OkHttpClientManager.postAsString(NetworkConnectionsUtils.delter,
                                                new OkHttpClientManager.Param("user_id", user_id),
                                                new OkHttpClientManager.Param("ur_id", data.get(position).ur_id)
                                        );
                                        // handler2 is assigned right after builder.show() in the
                                        // same tap, before the dialog button can be pressed, so it
                                        // is set by the time this thread runs.
                                        Message message = handler2.obtainMessage();
                                        message.what = 1100;
                                        handler2.sendMessage(message);
                                        Log.i("result", "IncomeBean.............................hehe" + deleteResult);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();

                        }
                    });
                    builder.show();


                    // Each row tap replaces this handler, and the new one captures that row's
                    // position and the adapter's list for the removal below.
                    handler2 = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            if (msg.what == 1100) {

                                Gson gson = new Gson();
                                TakeDelterModelds takeDelterModelds = gson.fromJson(deleteResult, TakeDelterModelds.class);
                                String message = takeDelterModelds.message;
                                String status = takeDelterModelds.status;
                                // Status "0" only shows the server's message; only "1" changes the
                                // list.
                                if (status.equals("0")){
                                    Toast.makeText(QqbActivity.this, message,Toast.LENGTH_SHORT).show();
                                }else if (status.equals("1")){
                                    Toast.makeText(QqbActivity.this, message,Toast.LENGTH_SHORT).show();
                                    // The removal runs only after the server confirms. For three
                                    // entries, deleting position 1 leaves entries 0 and 2, and the
                                    // old entry 2 becomes index 1 in the rebuilt adapter.
                                    data.remove(position);
                                    listview_ep.setAdapter(new MyxperAdapter(data));
                                }

                            }
                        }

                    };



                }
            });

            return view;
        }
    }
}
