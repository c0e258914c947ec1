/*
 * Shows one product's details, lets the user pick a purchase quantity and buy it, and rotates
 * three banner images. onCreate reads the stored user id and wires the quantity controls. initview
 * then posts the product id from the launching Intent on a background thread, and a main-thread
 * Handler fills the price, name, stock and description views. The buy button posts user id,
 * product id and the typed quantity the same way, passing its reply through the result field, and
 * opens ManagementActivity on status "1". onStart and onStop start and stop a scheduled task that
 * advances currentItem and asks mHandler to move the ViewPager.
 */
package com.example.anshirui.wisdom.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.anshirui.wisdom.Molde.TakeCommdsModelds;
import com.example.anshirui.wisdom.Molde.TakeXQModelds;
import com.example.anshirui.wisdom.R;
import com.example.anshirui.wisdom.utils.EndApp;
import com.example.anshirui.wisdom.utils.NetworkConnectionsUtils;
import com.example.anshirui.wisdom.utils.OkHttpClientManager;
import com.example.anshirui.wisdom.utils.StatusBarUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** 
 * 商品详情界面
 */
public class CommodityActivity extends Activity {
	/**
	 * Written by the text watcher and both step buttons, each of which refuses to store a value
	 * below 1.
	 */
	int num=1;//购买数量，初始为1
	private RelativeLayout Linea_lout3,Linea_lout4;
	private Button btAdd, btReduce,button_textview_view_ed_sphen;//商品加减
	private EditText edtNumber;//商品加减编辑框
	// 内容
	private TextView title, text_view, text_views_epr, text_views_epr1, text_views_epr2, textview_text12,text_view_shpe;
	private ImageView iv_back_ed_inagviews;//返回按钮

	private RelativeLayout shengming_tizhen,manbing;
	private LinearLayout xing_wei,shui_mian;
	private LinearLayout shen_ming_one,c;
	// 自动轮播启动
	private int[] imageIds = new int[] { R.mipmap.bannerse, R.mipmap.bannersed, R.mipmap.bannrpp };
	private List<ImageView> images;//图片
	private List<View> dots;//点
	/**
	 * Written by ViewPageTask on the scheduler thread and by onPageSelected on the main thread;
	 * mHandler reads it to pick the page to show.
	 */
	private int currentItem; // 当前图片的索引号
	private LinearLayout linear_loute_ed;//点的背景
	/**
	 * Holds the buy reply; the worker thread sets it before sending message 1100, and the buy
	 * Handler reads it when that message arrives.
	 */
	private String result;//获取网络数据

	/**
	 * Created anew in every onStart and shut down in onStop, so the rotation runs only between
	 * those two calls.
	 */
	private ScheduledExecutorService scheduledExecutorService;
	private ViewPagerAdapter adapter;//图片适配

	/**
	 * Replaced by a new Handler on each buy click; the worker thread posts to whichever instance
	 * the field holds when its request returns.
	 */
	private Handler handler;//获取网络数据
	private String user_id;//用户id
	/**
	 * Product id sent with a purchase; first set from the Intent, then overwritten with the eid in
	 * the detail reply.
	 */
	private String eid1;//商品id

	private ViewPager mViewPaper;

	/**
	 * One page per entry in the images list, and each page's key object is the ImageView itself,
	 * which is why isViewFromObject compares by identity.
	 */
	private class ViewPagerAdapter extends PagerAdapter {

		// 获取当前加载的view的总数
		@Override
		public int getCount() {
			return images.size();
		}
		// 来判断当前的view的key和我们要加载的view相同
		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		// 这个方法里面，我们需要把当前view添加到当前容器中
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(images.get(position));// 将当前view添加到ViewPager容器中
			return images.get(position);
		}

		// 这个是我们不要当前的view的时候，就调用该方法来移除
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the same ImageView that instantiateItem added, so that view can be added
			// again when its page comes back into range.
			container.removeView(images.get(position));
		}

	}

	// 复写handler的handleMessage
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		// Runs on the main thread, where the ViewPager may be changed; ViewPageTask runs on the
		// scheduler thread and only signals through here.
		public void handleMessage(android.os.Message msg) {
			// 开始轮播图片
			mViewPaper.setCurrentItem(currentItem);
		};
	};

	/** 
	 * 图片轮播轮询
	 */
	private class ViewPageTask implements Runnable {
		@Override
		public void run() {
			// Wraps around: with three images the index goes 0, 1, 2, 0.
			currentItem = (currentItem + 1) % imageIds.length;//加载图片
			mHandler.sendEmptyMessage(0);
		}
	}

	/**
	 * Order matters: user_id is read before any request thread starts, the quantity views exist
	 * before SetViewListener attaches to them, and images and dots are filled before the adapter
	 * and page listener that index them are set.
	 */
	@SuppressLint("HandlerLeak")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.commodity_activity);
		StatusBarUtil.initWindow(CommodityActivity.this, Color.parseColor("#2fd17d"), false);
		SharedPreferences sharedPreferences=getSharedPreferences("user_info",Context.MODE_PRIVATE);//获取用户id
        // The default passed is the field itself, still null at this point, so without a stored id
        // every request carries a null user_id.
        user_id = sharedPreferences.getString("user_id", user_id);
        EndApp.getInstance().addActivity(this);
        // ALWAYS_HIDDEN keeps the soft keyboard closed when the screen appears, even though the
        // quantity box can take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        /**************************************** 返回按钮*********************************/
		iv_back_ed_inagviews = (ImageView) findViewById(R.id.iv_back_ed_inagviews);
		/**************************************** 内容*********************************/
		text_views_epr = (TextView) findViewById(R.id.text_views_epr);
		text_views_epr1 = (TextView) findViewById(R.id.text_views_epr1);
		text_views_epr2 = (TextView) findViewById(R.id.text_views_epr2);
		textview_text12 = (TextView) findViewById(R.id.textview_text12);
		iv_back_ed_inagviews.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
        /**************************************** 图片滚动*********************************/
		mViewPaper = (ViewPager) findViewById(R.id.vps);
        /**************************************** 添加删除商品数量界面*********************************/
		btReduce=(Button) findViewById(R.id.cart_pro_reduce);
		btAdd=(Button) findViewById(R.id.cart_pro_add);
		edtNumber=(EditText) findViewById(R.id.cart_pro_count);
		// OnButtonClickListener reads these tags to pick a direction: the reduce button carries
		// "+", which that listener handles by subtracting one, and the add button carries "-",
		// which it handles by adding one.
		btReduce.setTag("+");
		btAdd.setTag("-");
		edtNumber.setInputType(InputType.TYPE_CLASS_NUMBER);// 输入类型 只能输入数值
		// Set before SetViewListener attaches the text watcher, so this first text does not pass
		// through it.
		edtNumber.setText(String.valueOf(num));
		SetViewListener();//设置监听
		// 商品详情
		initview();
		button_textview_view_ed_sphen = (Button) findViewById(R.id.button_textview_view_ed_sphen);
		// 购买
		button_textview_view_ed_sphen.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Read at click time, so the request sends the box's text rather than num; an
				// empty box sends an empty number.
				final String number = edtNumber.getText().toString().trim();
				handler = new Handler() {
					public void handleMessage(Message msg) {
						if (msg.what == 1100) {
							TakeCommdsModelds takeModelds=new Gson().fromJson(result, TakeCommdsModelds.class);
							String message=takeModelds.message;
							String status=takeModelds.status;
							// Status "0" shows the server's message and "1" opens
							// ManagementActivity; any other status does nothing.
							if(status.equals("0")){
								Toast.makeText(CommodityActivity.this, message, Toast.LENGTH_SHORT).show();
							}else if (status.equals("1")) {
								Intent intent1=new Intent(CommodityActivity.this,ManagementActivity.class);
								startActivity(intent1);
							}
						}
					}
				};
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							// Blocking network call, so it runs off the main thread; any failure
							// is only printed, no message is sent, and the screen stays as it was.
							result = OkHttpClientManager.postAsString(NetworkConnectionsUtils.goumai,
									new OkHttpClientManager.Param("user_id",user_id),
									new OkHttpClientManager.Param("eid",eid1),
									new OkHttpClientManager.Param("number",number));
							Message msg = handler.obtainMessage();
							msg.what = 1100;
							handler.sendMessage(msg);
							Log.i("result","IncomeBean.............................hehe"+result);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}).start();
			}
			});

		// One ImageView per id in imageIds, in the same order, so page i shows imageIds[i].
		images = new ArrayList<ImageView>();
		// 初始化图片资源
		for (int i = 0; i < imageIds.length; i++) {
			ImageView imageView = new ImageView(this);
			imageView.setBackgroundResource(imageIds[i]);
			images.add(imageView);
		}

		// Three dots for three images; onPageSelected indexes this list by page position, so its
		// size has to equal images.size().
		dots = new ArrayList<View>();
		dots.add(findViewById(R.id.dot_1));
		dots.add(findViewById(R.id.dot_2));
		dots.add(findViewById(R.id.dot_3));

		// 设置适配器
		adapter = new ViewPagerAdapter();
		mViewPaper.setAdapter(adapter);
		mViewPaper.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			private int oldPosition = 0;
			// Storing position in currentItem lets the automatic rotation continue from a page the
			// user swiped to. The focused dot then moves from oldPosition to the new page.
			@Override
			public void onPageSelected(int position) {
				// 设置当前的
				currentItem = position;
				dots.get(position).setBackgroundResource(R.drawable.dot_focused);
				dots.get(oldPosition).setBackgroundResource(R.drawable.dot_normal);
				oldPosition = position;
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}
	/** 
	 * 商品详情
	 */
	private void initview() {
		// Only the eid extra is read; if the Intent lacks it, the null is both posted and stored
		// in eid1.
		Intent intent=getIntent();
		final String eid = intent.getStringExtra("eid");
		// 购买在详情到达之前点也带上商品id
		eid1 = eid;

		// 详情用自己的 handler 和消息里的回复, 购买另起的 handler 和 result 不会接走它
		final Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				if (msg.what == 1100) {
					TakeXQModelds takeModelds=new Gson().fromJson((String) msg.obj, TakeXQModelds.class);
					String message=takeModelds.message;
					String status=takeModelds.status;
					String Inventory=takeModelds.Inventory;
					String PName = takeModelds.PName;
					String ShoppPrice = takeModelds.ShoppPrice;
					String Messinfo = takeModelds.Messinfo;
					// Overwritten whatever the status, so after any reply a purchase sends the eid
					// the server returned, which Gson leaves null if the reply has no eid.
					eid1 = takeModelds.eid;
					if(status.equals("0")){
						Toast.makeText(CommodityActivity.this, message, Toast.LENGTH_SHORT).show();
					}else if (status.equals("1")) {
						// Only status "1" fills the four views; other statuses keep the layout's
						// text.
						text_views_epr.setText(ShoppPrice);
						text_views_epr1.setText(PName);
						textview_text12.setText(Inventory);
						text_views_epr2.setText(Messinfo);
					}
				}
			}
		};
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Posts user_id and the Intent's eid to the detail endpoint; on any exception
					// the stack trace is printed, no message is sent and the views keep their
					// layout text.
					String doPost = OkHttpClientManager.postAsString(NetworkConnectionsUtils.xiangqing,
							new OkHttpClientManager.Param("user_id",user_id),
							new OkHttpClientManager.Param("eid",eid));
					Message msg = handler.obtainMessage();
					msg.what = 1100;
					msg.obj = doPost;
					handler.sendMessage(msg);
					Log.i("result","IncomeBean.............................hehe"+doPost);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
	/**
	 * Each button gets its own listener instance, and both change the shared num; the text watcher
	 * keeps num in step with typed input.
	 */
	private void SetViewListener(){
		btReduce.setOnClickListener(new OnButtonClickListener());
		btAdd.setOnClickListener(new OnButtonClickListener());
		edtNumber.addTextChangedListener(new OnTextChangeListener());
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Builds a fresh executor each time, because one that was shut down in onStop cannot
		// accept new tasks.
		scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
		// 当Activity显示出来后，8秒后开始，每20秒切换一次图片显示
		scheduledExecutorService.scheduleWithFixedDelay(new ViewPageTask(), 8, 20, TimeUnit.SECONDS);
	}
	@Override
	public void onStop() {
		super.onStop();
		// 停止轮播，onStart会重新创建
		if (scheduledExecutorService != null) {
			// After shutdown, no new periodic runs start.
			scheduledExecutorService.shutdown();
		}
	}
	
	/**
	 * 
	 * 输入框内容改变监听
	 */
	class OnTextChangeListener implements TextWatcher {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
	         
		}
	 
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,int after) {
	 
		}
	 
		@Override
		public void afterTextChanged(Editable s) {
			// An empty box sets num to 1 without writing "1" back, so the box can stay empty while
			// num is 1.
			String str = s.toString();
			if (str == null || str.equals("")) {
				num = 1;
			} else {
				// For example, typing "5" sets num to 5, while "0" shows the toast and leaves num
				// at its previous value.
				int num2 = Integer.parseInt(str);
				//数量要大于等于1
				if (num2 < 1) {
					Toast.makeText(CommodityActivity.this, "商品数不能小于1件",
							Toast.LENGTH_SHORT).show();
				} else {
					//光标移到末尾
					edtNumber.setSelection(edtNumber.getText().toString()
							.length());
					//保存当前数量
					num = num2;

				}
			}
		}
	 
	}
	
	/**
	 * 加减按钮监听事件
	 */
	class OnButtonClickListener implements View.OnClickListener {
	 
		@Override
		public void onClick(View v) {
	        
			// An empty box resets to 1 whichever button was pressed; otherwise the step applies to
			// num, not to the box's text.
			String count = edtNumber.getText().toString();
			if (count == null || count.equals("")) {
				num = 1;
				edtNumber.setText("1");
			} else {
				
				//判断Button的tag是增加还是减少
				if (v.getTag().equals("-")) {
					
					// For example, num 3 becomes 4 and the box shows "4"; that setText also fires
					// OnTextChangeListener, which parses it and stores the same 4 in num.
					num = num + 1;
					//数量不能小于1
					if (num < 1) {
						num--;
						Toast.makeText(CommodityActivity.this, "商品数不能小于1件",
								Toast.LENGTH_SHORT).show();
					} else {
						//改变内存中购买数量
						edtNumber.setText(String.valueOf(num));
					}
				} else if (v.getTag().equals("+")) {
					
					// Subtract first, then undo if the result drops below 1: at 1 it becomes 0, is
					// restored to 1 and only the toast appears; at 4 it becomes 3 and the box is
					// updated.
					num = num - 1;
					if (num < 1) { //数量不能小于1
						num++;
						Toast.makeText(CommodityActivity.this, "商品数不能小于1件",
								Toast.LENGTH_SHORT).show();
					} else {
						//改变内存中购买数量
						edtNumber.setText(String.valueOf(num));
					}
				}
				
			}
		}
	 
	}
	 
}
