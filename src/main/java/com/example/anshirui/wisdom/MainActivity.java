/*
 * Hosts a four-tab screen whose bottom bar swaps one fragment at a time into fl_container,
 * starting on the tab named by the "tab" intent extra. Every tab change highlights its own icon
 * and label, greys out the others and resets the status bar. At startup two worker threads post to
 * the server: one fetches a count for the tv_shopcarnums badge, the other fetches version data.
 * Each thread stores its raw reply in a field, then posts a message to a Handler created on the
 * main thread, which parses that field there. The back key needs two presses within two seconds to
 * exit the process.
 */
package com.example.anshirui.wisdom;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import com.example.anshirui.wisdom.Molde.TakeDLoguMod;
import com.example.anshirui.wisdom.Molde.UserInwekksfoears;
import com.example.anshirui.wisdom.adapetr.AppUpdateAdapter;
import com.example.anshirui.wisdom.fragment.EwFragment;
import com.example.anshirui.wisdom.fragment.HomeFragment;
import com.example.anshirui.wisdom.fragment.MeFragment;
import com.example.anshirui.wisdom.fragment.SevesFragment;
import com.example.anshirui.wisdom.utils.AppUpdateService;
import com.example.anshirui.wisdom.utils.EndApp;
import com.example.anshirui.wisdom.utils.NetworkConnectionsUtils;
import com.example.anshirui.wisdom.utils.OkHttpClientManager;
import com.example.anshirui.wisdom.utils.StatusBarUtil;
import com.example.anshirui.wisdom.utils.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends FragmentActivity {
	private NotificationManager updateNotificationManager;// 通知栏
	private Notification updateNotification;// 状态栏通知
	private PendingIntent updatePendingIntent;
	private RelativeLayout rl_classify, rl_shopcar;
	private LinearLayout rl_home, rl_me;
	private RadioButton rb_home, rb_classify, rb_shopcar, rb_me;
	private HomeFragment home;
	private FragmentManager fm;
	private EwFragment classify;
	private SevesFragment shopcar;
	private MeFragment me;
	/**
	 * Set to the running instance in onCreate so other classes can reach this activity through a
	 * static reference.
	 */
	public static Activity mMainActivity;
	/**
	 * Reply strings written by worker threads and read by the Handlers: reusts is filled by
	 * getData and parsed for code 2000, reustes is filled by initHaves and parsed for code 2200,
	 * and reust is only ever logged.
	 */
	private String reust;
	private String reusts;
	private String reustes;
	private String url;
	private String status;
	/**
	 * Both are created in their own setup method before its worker thread starts, so the thread
	 * always has a Handler to post to.
	 */
	private Handler handler, handlers;
	/**
	 * Static, so the armed back-press state is shared by every instance; it is set by exitBy2Click
	 * and cleared by a Timer thread.
	 */
	private static Boolean isExit = false;
	private TextView iv_btn_de;
	private long firstTime = 0;
	private ArrayList<String> updatetext = new ArrayList<>();
	private ImageView iv_del;
	private AppUpdateAdapter appUpdateAdapter;
	private String user_id;
	private TextView tv_shopcarnums;
	/**
	 * Public and static so code outside this activity can reach this count view.
	 */
	public static TextView tv_shopcarnum;
	private TextView tv_home,tv_classify ,tv_shopcar, tv_me;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		mMainActivity = this;
		// 将Activity添加到销毁队列中管理
		EndApp.getInstance().addActivity(this);
		// The default passed here is the field itself, which is still null, so user_id stays null
		// when no "user_id" has been saved.
		SharedPreferences preferences = getSharedPreferences("user_info", MODE_PRIVATE);
		user_id =preferences.getString("user_id", user_id);

		// initView runs first so tv_shopcarnums exists before initHaves' Handler can touch it, and
		// user_id is read above because initHaves sends it.
		initView();
		getData();
		initHaves();
	}

	public void initView() {
		tv_shopcarnums = (TextView) findViewById(R.id.tv_shopcarnums);
		iv_del = (ImageView) findViewById(R.id.iv_del);
		iv_btn_de = (TextView) findViewById(R.id.iv_btn_de);
		rl_home = (LinearLayout) findViewById(R.id.rl_home);
		rb_home = (RadioButton) findViewById(R.id.rb_home);
		tv_home = (TextView) findViewById(R.id.tv_home);
		// The home layout, radio button and label each carry the same listener, so a tap anywhere
		// on the tab behaves the same.
		rl_home.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Tapping home while it is already selected does nothing; the other tabs have no
				// such check and build a fresh fragment on every tap.
				if (!rb_home.isSelected()) {
					// fm is assigned in the startup tab branch at the end of this method, which
					// runs before any click can arrive.
					FragmentTransaction beginTransaction = fm.beginTransaction();
					home = new HomeFragment();
					beginTransaction.replace(R.id.fl_container, home);

					beginTransaction.commit();

					rb_home.setSelected(true);
					tv_home.setTextColor(Color.parseColor("#3AA6FF"));
					rb_classify.setSelected(false);
					tv_classify.setTextColor(Color.parseColor("#666666"));
					rb_shopcar.setSelected(false);
					tv_shopcar.setTextColor(Color.parseColor("#666666"));
					rb_me.setSelected(false);
					tv_me.setTextColor(Color.parseColor("#666666"));
					// Home, cart and me tabs pass true as the last argument and the classify tab
					// passes false; the status bar colour is white in every case.
					StatusBarUtil.initWindow(MainActivity.this, Color.parseColor("#ffffff"), true);
				}
			}
		});
		rb_home.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (!rb_home.isSelected()) {
					FragmentTransaction beginTransaction = fm.beginTransaction();
					home = new HomeFragment();
					beginTransaction.replace(R.id.fl_container, home);

					beginTransaction.commit();

					rb_home.setSelected(true);
					tv_home.setTextColor(Color.parseColor("#3AA6FF"));
					rb_classify.setSelected(false);
					tv_classify.setTextColor(Color.parseColor("#666666"));
					rb_shopcar.setSelected(false);
					tv_shopcar.setTextColor(Color.parseColor("#666666"));
					rb_me.setSelected(false);
					tv_me.setTextColor(Color.parseColor("#666666"));
					StatusBarUtil.initWindow(MainActivity.this, Color.parseColor("#ffffff"), true);
				}
			}
		});
		tv_home.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (!rb_home.isSelected()) {
					FragmentTransaction beginTransaction = fm.beginTransaction();
					home = new HomeFragment();
					beginTransaction.replace(R.id.fl_container, home);

					beginTransaction.commit();

					rb_home.setSelected(true);
					tv_home.setTextColor(Color.parseColor("#3AA6FF"));
					rb_classify.setSelected(false);
					tv_classify.setTextColor(Color.parseColor("#666666"));
					rb_shopcar.setSelected(false);
					tv_shopcar.setTextColor(Color.parseColor("#666666"));
					rb_me.setSelected(false);
					tv_me.setTextColor(Color.parseColor("#666666"));
					StatusBarUtil.initWindow(MainActivity.this, Color.parseColor("#ffffff"), true);
				}
			}
		});
		// The classify tab's three listeners also hide the tv_shopcarnums badge that initHaves may
		// have shown.
		rl_classify = (RelativeLayout) findViewById(R.id.rl_classify);
		rb_classify = (RadioButton) findViewById(R.id.rb_classify);
		tv_classify = (TextView) findViewById(R.id.tv_classify);
		rl_classify.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Once hidden here, the badge only reappears when a new 2200 message reports a
				// non-zero count.
				tv_shopcarnums.setVisibility(View.GONE);
				FragmentTransaction beginTransaction = fm.beginTransaction();
				classify = new EwFragment();
				beginTransaction.replace(R.id.fl_container, classify);

				beginTransaction.commit();
				rb_home.setSelected(false);
				tv_home.setTextColor(Color.parseColor("#666666"));
				rb_classify.setSelected(true);
				tv_classify.setTextColor(Color.parseColor("#3AA6FF"));
				rb_shopcar.setSelected(false);
				tv_shopcar.setTextColor(Color.parseColor("#666666"));
				rb_me.setSelected(false);
				tv_me.setTextColor(Color.parseColor("#666666"));
				StatusBarUtil.initWindow(MainActivity.this, Color.parseColor("#ffffff"), false);
			}
		});
		rb_classify.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				tv_shopcarnums.setVisibility(View.GONE);
				FragmentTransaction beginTransaction = fm.beginTransaction();
				classify = new EwFragment();
				beginTransaction.replace(R.id.fl_container, classify);

				beginTransaction.commit();
				rb_home.setSelected(false);
				tv_home.setTextColor(Color.parseColor("#666666"));
				rb_classify.setSelected(true);
				tv_classify.setTextColor(Color.parseColor("#3AA6FF"));
				rb_shopcar.setSelected(false);
				tv_shopcar.setTextColor(Color.parseColor("#666666"));
				rb_me.setSelected(false);
				tv_me.setTextColor(Color.parseColor("#666666"));
				StatusBarUtil.initWindow(MainActivity.this, Color.parseColor("#ffffff"), false);
			}
		});
		tv_classify.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				tv_shopcarnums.setVisibility(View.GONE);
				FragmentTransaction beginTransaction = fm.beginTransaction();
				classify = new EwFragment();
				beginTransaction.replace(R.id.fl_container, classify);

				beginTransaction.commit();
				rb_home.setSelected(false);
				tv_home.setTextColor(Color.parseColor("#666666"));
				rb_classify.setSelected(true);
				tv_classify.setTextColor(Color.parseColor("#3AA6FF"));
				rb_shopcar.setSelected(false);
				tv_shopcar.setTextColor(Color.parseColor("#666666"));
				rb_me.setSelected(false);
				tv_me.setTextColor(Color.parseColor("#666666"));
				StatusBarUtil.initWindow(MainActivity.this, Color.parseColor("#ffffff"), false);
			}
		});
		// The cart tab replaces the container with a new SevesFragment on every tap, even if it is
		// already showing, and leaves the badge as it is.
		rl_shopcar = (RelativeLayout) findViewById(R.id.rl_shopcar);
		rb_shopcar = (RadioButton) findViewById(R.id.rb_shopcar);
		tv_shopcar = (TextView) findViewById(R.id.tv_shopcar);
		rl_shopcar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				FragmentTransaction beginTransaction = fm.beginTransaction();
				shopcar = new SevesFragment();
				beginTransaction.replace(R.id.fl_container, shopcar);

				beginTransaction.commit();
				rb_home.setSelected(false);
				tv_home.setTextColor(Color.parseColor("#666666"));
				rb_classify.setSelected(false);
				tv_classify.setTextColor(Color.parseColor("#666666"));
				rb_shopcar.setSelected(true);
				tv_shopcar.setTextColor(Color.parseColor("#3AA6FF"));
				rb_me.setSelected(false);
				tv_me.setTextColor(Color.parseColor("#666666"));
				StatusBarUtil.initWindow(MainActivity.this, Color.parseColor("#ffffff"), true);
			}
		});
		rb_shopcar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				FragmentTransaction beginTransaction = fm.beginTransaction();
				shopcar = new SevesFragment();
				beginTransaction.replace(R.id.fl_container, shopcar);

				beginTransaction.commit();
				rb_home.setSelected(false);
				tv_home.setTextColor(Color.parseColor("#666666"));
				rb_classify.setSelected(false);
				tv_classify.setTextColor(Color.parseColor("#666666"));
				rb_shopcar.setSelected(true);
				tv_shopcar.setTextColor(Color.parseColor("#3AA6FF"));
				rb_me.setSelected(false);
				tv_me.setTextColor(Color.parseColor("#666666"));
				StatusBarUtil.initWindow(MainActivity.this, Color.parseColor("#ffffff"), true);
			}
		});
		tv_shopcar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				FragmentTransaction beginTransaction = fm.beginTransaction();
				shopcar = new SevesFragment();
				beginTransaction.replace(R.id.fl_container, shopcar);

				beginTransaction.commit();
				rb_home.setSelected(false);
				tv_home.setTextColor(Color.parseColor("#666666"));
				rb_classify.setSelected(false);
				tv_classify.setTextColor(Color.parseColor("#666666"));
				rb_shopcar.setSelected(true);
				tv_shopcar.setTextColor(Color.parseColor("#3AA6FF"));
				rb_me.setSelected(false);
				tv_me.setTextColor(Color.parseColor("#666666"));
				StatusBarUtil.initWindow(MainActivity.this, Color.parseColor("#ffffff"), true);
			}
		});
		// Looked up into the public static field, unlike tv_shopcarnums, which is private.
		tv_shopcarnum = (TextView) findViewById(R.id.tv_shopcarnum);
		rl_me = (LinearLayout) findViewById(R.id.rl_me);
		rb_me = (RadioButton) findViewById(R.id.rb_me);
		tv_me = (TextView) findViewById(R.id.tv_me);
		// The me tab follows the same pattern: a new MeFragment on every tap and the blue
		// highlight moved to tv_me.
		rl_me.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				FragmentTransaction beginTransaction = fm.beginTransaction();
				me = new MeFragment();
				beginTransaction.replace(R.id.fl_container, me);

				beginTransaction.commit();
				rb_home.setSelected(false);
				tv_home.setTextColor(Color.parseColor("#666666"));
				rb_classify.setSelected(false);
				tv_classify.setTextColor(Color.parseColor("#666666"));
				rb_shopcar.setSelected(false);
				tv_shopcar.setTextColor(Color.parseColor("#666666"));
				rb_me.setSelected(true);
				tv_me.setTextColor(Color.parseColor("#3AA6FF"));
				StatusBarUtil.initWindow(MainActivity.this, Color.parseColor("#ffffff"), true);
			}
		});
		rb_me.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				FragmentTransaction beginTransaction = fm.beginTransaction();
				me = new MeFragment();
				beginTransaction.replace(R.id.fl_container, me);

				beginTransaction.commit();
				rb_home.setSelected(false);
				tv_home.setTextColor(Color.parseColor("#666666"));
				rb_classify.setSelected(false);
				tv_classify.setTextColor(Color.parseColor("#666666"));
				rb_shopcar.setSelected(false);
				tv_shopcar.setTextColor(Color.parseColor("#666666"));
				rb_me.setSelected(true);
				tv_me.setTextColor(Color.parseColor("#3AA6FF"));
				StatusBarUtil.initWindow(MainActivity.this, Color.parseColor("#ffffff"), true);
			}
		});
		tv_me.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				FragmentTransaction beginTransaction = fm.beginTransaction();
				me = new MeFragment();
				beginTransaction.replace(R.id.fl_container, me);

				beginTransaction.commit();
				rb_home.setSelected(false);
				tv_home.setTextColor(Color.parseColor("#666666"));
				rb_classify.setSelected(false);
				tv_classify.setTextColor(Color.parseColor("#666666"));
				rb_shopcar.setSelected(false);
				tv_shopcar.setTextColor(Color.parseColor("#666666"));
				rb_me.setSelected(true);
				tv_me.setTextColor(Color.parseColor("#3AA6FF"));
				StatusBarUtil.initWindow(MainActivity.this, Color.parseColor("#ffffff"), true);
			}
		});

		// Extra defaults to 0, so a plain launch opens home; 1 opens classify and 2 opens cart.
		int tab = getIntent().getIntExtra("tab", 0);
		if (tab == 0) {
			home = new HomeFragment();
			// Each branch fetches the support FragmentManager before its transaction and keeps it
			// in fm for the click listeners above.
			fm = getSupportFragmentManager();
			FragmentTransaction beginTransaction = fm.beginTransaction();
			beginTransaction.replace(R.id.fl_container, home);

			beginTransaction.commit();

			rb_home.setSelected(true);
			tv_home.setTextColor(Color.parseColor("#3AA6FF"));
			rb_classify.setSelected(false);
			tv_classify.setTextColor(Color.parseColor("#666666"));
			rb_shopcar.setSelected(false);
			tv_shopcar.setTextColor(Color.parseColor("#666666"));
			rb_me.setSelected(false);
			tv_me.setTextColor(Color.parseColor("#666666"));
			StatusBarUtil.initWindow(MainActivity.this, Color.parseColor("#ffffff"), true);
		} else if (tab == 1) {
			classify = new EwFragment();
			fm = getSupportFragmentManager();
			FragmentTransaction beginTransaction = fm.beginTransaction();
			beginTransaction.replace(R.id.fl_container, classify);

			beginTransaction.commit();
			rb_home.setSelected(false);
			tv_home.setTextColor(Color.parseColor("#666666"));
			rb_classify.setSelected(true);
			tv_classify.setTextColor(Color.parseColor("#3AA6FF"));
			rb_shopcar.setSelected(false);
			tv_shopcar.setTextColor(Color.parseColor("#666666"));
			rb_me.setSelected(false);
			tv_me.setTextColor(Color.parseColor("#666666"));
			StatusBarUtil.initWindow(MainActivity.this, Color.parseColor("#ffffff"), false);
		} else if (tab == 2) {
			shopcar = new SevesFragment();
			fm = getSupportFragmentManager();
			FragmentTransaction beginTransaction = fm.beginTransaction();
			beginTransaction.replace(R.id.fl_container, shopcar);

			beginTransaction.commit();
			rb_home.setSelected(false);
			tv_home.setTextColor(Color.parseColor("#666666"));
			rb_classify.setSelected(false);
			tv_classify.setTextColor(Color.parseColor("#666666"));
			rb_shopcar.setSelected(true);
			tv_shopcar.setTextColor(Color.parseColor("#3AA6FF"));
			rb_me.setSelected(false);
			tv_me.setTextColor(Color.parseColor("#666666"));
			StatusBarUtil.initWindow(MainActivity.this, Color.parseColor("#ffffff"), true);
		}

	}

	private void initHaves() {
		// Created on the main thread inside onCreate, so handleMessage runs on the UI thread where
		// changing views is allowed.
		handlers = new Handler() {
			public void handleMessage(Message msg) {
				// 2200 is the code the initHaves worker sends once reustes holds the reply.
				if (msg.what == 2200) {
					Gson gson = new Gson();
					// Gson returns null for a null reply string, which the null check below covers
					// along with a reply that has no body.
					UserInwekksfoears fromJson = gson.fromJson(reustes, UserInwekksfoears.class);
					if(fromJson !=null){
						String wnum = fromJson.wnum;
						if(wnum !=null){
							// A count of "0" hides the badge; any other value, for example "3", is
							// written into the badge and made visible.
							if(wnum.equals("0")){
								tv_shopcarnums.setVisibility(View.GONE);
							}else {
								tv_shopcarnums.setText(wnum);
								tv_shopcarnums.setVisibility(View.VISIBLE);
							}

						}
					}
				}
			};
		};
		// The network call runs off the main thread; only the parsing and view update happen back
		// in the Handler.
		new Thread(new Runnable() {
			public void run() {
				try {
					// Posts user_id together with a fixed eid of "1"; user_id may be null if it
					// was never stored.
					reustes = OkHttpClientManager.postAsString(NetworkConnectionsUtils.fenshus, new OkHttpClientManager.Param("user_id", user_id), new OkHttpClientManager.Param("eid", "1"));
					Log.i("shamesi", "-----reaster" + reustes);
					Message msg = handlers.obtainMessage();
					msg.what = 2200;
					handlers.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();

	}

	public void getData() {
		// Same hand-off as initHaves, using code 2000 and the reusts field instead.
		handler = new Handler() {
			public void handleMessage(Message msg) {
				if (msg.what == 2000) {
					TakeDLoguMod fromJson = new Gson().fromJson(reusts, TakeDLoguMod.class);
					// 空响应时不处理
					if (fromJson == null) {
						// An absent reply leaves status and url unchanged, so initPopWindow would
						// still see their earlier values.
						return;
					}
					status = fromJson.status;
					// url is kept in a field because initPopWindow's download button reads it
					// later.
					url = fromJson.url;
					String versionName = Utils.versionName(MainActivity.this);
					// The toast appears only when Utils.compareVersions returns false for the
					// server version against the installed versionName and the server status is
					// "2".
					if (!Utils.compareVersions(fromJson.version, versionName)) {
						if ("2".equals(status)) {
							Toast.makeText(MainActivity.this, "服务器出现异常", Toast.LENGTH_SHORT).show();
						}
					}
				}
			};
		};
		new Thread(new Runnable() {
			public void run() {
				try {
					// The reply is stored in reusts, while the log line below prints reust.
					reusts = OkHttpClientManager.postAsString(NetworkConnectionsUtils.genxin, new OkHttpClientManager.Param("account", "user_id"));
					Log.i("shamesi", "-----8888899999UUU-----" + reust);
					Message msg = handler.obtainMessage();
					msg.what = 2000;
					handler.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * Shows a dialog that cannot be dismissed by back or an outside touch, so only its close icon
	 * or its download button will dismiss it.
	 */
	public void initPopWindow() {
		final Dialog mDialog = new Dialog(MainActivity.this, R.style.load_dialog);
		// 获取Dialog布局
		View loadView = View.inflate(this, R.layout.life_newpw, null);
		mDialog.setCanceledOnTouchOutside(false);
		mDialog.setCancelable(false);
		// 设置布局
		mDialog.setContentView(loadView);
		mDialog.show();
		// These locals come from the dialog's own layout and hide the same-named fields found in
		// the activity layout.
		ImageView iv_del = (ImageView) loadView.findViewById(R.id.iv_del);
		TextView iv_btn_de = (TextView) loadView.findViewById(R.id.iv_btn_de);
		iv_del.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				mDialog.dismiss();
			}
		});
		iv_btn_de.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Toast.makeText(MainActivity.this, "开始下载", Toast.LENGTH_SHORT).show();
				// Starts the download from the url captured by getData, saved as "PlantOA.apk";
				// url is null until a 2000 reply has been parsed.
				new AppUpdateService(MainActivity.this, url, "PlantOA.apk");
				mDialog.dismiss();
			}
		});
	}

	/**
	 * 添加远程通知布局
	 */
	@SuppressWarnings("deprecation")
	private void initRemoteView() {
		// Posts a progress notification that begins at 0 of 100 with a "0%" label; any failure is
		// printed and skipped so it cannot crash the activity.
		try {
			updateNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			// 定义Notication的各种属性
			updateNotification = new Notification.Builder(MainActivity.this)
					.setTicker("版本更新下载").setWhen(System.currentTimeMillis()).setSmallIcon(R.mipmap.log).build();

			// Request code 0 and flags 0; the Intent targets the RemoteViews class as its
			// component.
			updatePendingIntent = PendingIntent.getActivity(MainActivity.this, 0, new Intent(MainActivity.this, RemoteViews.class), 0);

			updateNotification.contentIntent = updatePendingIntent;

			// A custom content view from app_update_progress replaces the builder's default layout
			// and carries the progress bar and text.
			updateNotification.contentView = new RemoteViews(getApplication().getPackageName(), R.layout.app_update_progress);

			updateNotification.contentView.setProgressBar(R.id.progressBar1, 100, 0, false);

			updateNotification.contentView.setTextViewText(R.id.textView1, "0%");

			// Notification id 0, so a later notify with id 0 from this app replaces this one
			// instead of adding another.
			updateNotificationManager.notify(0, updateNotification);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the installed package's versionCode, or 0 if the package manager cannot find this
	 * package.
	 */
	private int getVersionCode() {
		int versionCode = 0;
		try {
			PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			versionCode = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is handled; every key, back included, makes this method return false
		// without calling the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitBy2Click(); // 调用双击退出函数
		}
		return false;
	}

	/**
	 * 双击退出函数
	 */
	private void exitBy2Click() {
		// Worked example: a press at t=0 arms isExit, shows the toast and schedules a reset at
		// t=2s. A second press at t=1.5s finishes the activity and ends the process. A second
		// press at t=2.5s finds isExit cleared, so it just arms it again.
		Timer tExit = null;
		if (isExit == false) {
			isExit = true; // 准备退出
			Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			tExit = new Timer();
			// The reset runs on the Timer's own background thread, not the UI thread.
			tExit.schedule(new TimerTask() {
				@Override
				public void run() {
					isExit = false; // 取消退出
				}
			}, 2000); // 2秒内未再次按下返回键则取消退出

		} else {
			finish();
			// Ends the whole process after finish, so other activities and the background threads
			// stop as well.
			System.exit(0);
		}
	}

}
