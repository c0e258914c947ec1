/*
 * Drives a home screen that shows the user's device link state, name, avatar, bed state and heart,
 * breath and movement readings from the server, above a two-page tab pager, a four-image carousel
 * with dots, and tiles that each open another activity. Every fetch runs on its own thread, stores
 * the raw reply in results and posts message 2000 to handlers, which parses it with Gson on the
 * main thread and fills the labels. Fetches start from initView, from each onResume and from a
 * once-a-minute loop that a one-second ticker launches through mHandler at the first whole minute.
 * initView must run first, because it sets user_id and creates handlers, which every fetch posts
 * to.
 */
package com.example.anshirui.wisdom.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.format.DateFormat;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.anshirui.wisdom.Molde.HomeMorlde;
import com.example.anshirui.wisdom.R;
import com.example.anshirui.wisdom.activity.CareActivity;
import com.example.anshirui.wisdom.activity.ForecastActivity;
import com.example.anshirui.wisdom.activity.ParticularsActivity;
import com.example.anshirui.wisdom.activity.SheepkNise;
import com.example.anshirui.wisdom.activity.SleppingActivity;
import com.example.anshirui.wisdom.activity.VitaActivity;
import com.example.anshirui.wisdom.activity.WeeklyActivity;
import com.example.anshirui.wisdom.activity.YangActivity;
import com.example.anshirui.wisdom.adapetr.MyViewPager;
import com.example.anshirui.wisdom.adapetr.PictureAdapter;
import com.example.anshirui.wisdom.utils.CircleImageView;
import com.example.anshirui.wisdom.utils.NetworkConnectionsUtils;
import com.example.anshirui.wisdom.utils.OkHttpClientManager;
import com.example.anshirui.wisdom.utils.WindowAttr;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Besides building the screen, the fragment is the carousel's click listener; onItemClick receives
 * the zero-based page index from MyViewPager.
 */
public class HomeFragment extends BaseDiscoverFragment  implements MyViewPager.OnImageItemClickListener{

    private String result;
    /**
     * Raw reply text of the latest home request, written by whichever worker thread finished last
     * and read by handlers when message 2000 arrives; it is only parsed, never kept as an object.
     */
    private String results;
    private ImageView imagevbiews;
    private TextView huxi,tidong,lichuang;
    private TextView xinlu,lianjie;
    private LinearLayout shen_ming_one;
    private LinearLayout  xing_wei;
    private LinearLayout  shui_mian;
    private CircleImageView circleImageView_pers;
   private TextView uers_name,times;
    /**
     * Sent as the user_id form field of every home request, so it must be set in initView before
     * any fetch thread starts.
     */
    private String user_id;
   private  ImageView ljbd;
    private Handler handler;
    /**
     * Receives message 2000 after each fetch and turns results into label text; it is created in
     * initView, so onResume and mHandler rely on initView having run.
     */
    private Handler handlers;
    private RelativeLayout layout;
    private ViewPager mViewPaper;
    private String[] contentDescs;
    /**
     * 装点点的ImageView数组
     */
    private List<View> dots;
    private int currentItem;
    /**记录上一次点的位置*/
    private int oldPosition = 0;
    /**开始当前页面位置*/
    private int previousSelectedPosition = 0;
    /**
     * Set once by intiviewSw so that only one once-a-minute request thread is started, however
     * many whole-minute ticks arrive later.
     */
    boolean isRunning = false;
    private boolean dark = false;

    private ScheduledExecutorService scheduledExecutorService;

    private RelativeLayout Linea_lout3;
    private RelativeLayout relatru_vers;
    private RelativeLayout shengming_tizhen;
    private RelativeLayout manbing;
    private RelativeLayout Linea_lout3_per_shpe;

    private LinearLayout Linea_lout3_per_shpes;
    private LinearLayout shengming_tizhen_per_shpes;
    private RelativeLayout shengming_tizhen_per_shpe;
    private LinearLayout relatru_vers_per_shpe;
    private LinearLayout shengming_tizhens;
    private LinearLayout  Linea_lout3s;
    private LinearLayout relatru_verss;


    private TextView text_view_shpe,text_view;
    private LinearLayout linear_lx;//连接
    private MyViewPager viewPager;

    private LinearLayout dots_layout;
    private List<ImageView> images;
    private ViewPager viewpager;
    private TabAdapter adapter;
    private TextView tv_desc;
    private TabLayout tablayout;
    /**
     * TabAdapter takes its page count and titles from this list, so its length must equal the
     * number of fragments added to the adapter.
     */
    private List<String> tabList = new ArrayList<>();
    private SharedPreferences sps;

    /**
     * Builds the whole home view in a fixed order: window flags, inflation, user id, ticker
     * thread, tab titles, view lookups, tabs, reply handler, first fetch, then the tile listeners
     * and the carousel, which need their views looked up first.
     */
    @Override
    public View initView() {
        //透明状态栏
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // On Lollipop and later the translucent flag just added is cleared again and the layout is
        // drawn under a transparent status bar instead; on older versions the translucent flag
        // stays in effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();

            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(Color.TRANSPARENT);
        }

        View view = View.inflate(mActivity, R.layout.home_fragment, null);
        View statusBar = view.findViewById(R.id.status_bar_fix_per);
        // The placeholder view at the top is sized to the status bar height, so the content below
        // starts just under the bar that the layout now draws behind.
        statusBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, WindowAttr.getStateBarHeight(getActivity())));

        sps = mActivity.getSharedPreferences("user_info", mActivity.MODE_PRIVATE);
        // An id passed in the launching intent wins over the saved one.
        if (mActivity.getIntent().getStringExtra("ur_id")!=null ){
            user_id=mActivity.getIntent().getStringExtra("ur_id");
        }else {
            // Fallback to the id saved under "user_id" in the private "user_info" preferences; the
            // default is the field's current value, which is null unless set earlier.
            user_id=sps.getString("user_id",user_id);
        }
        // 每秒发送一次时钟检查消息
        new Thread(){

            @Override
            public void run() {

                // The loop tests isAdded from this background thread once a second, so it stops
                // within about a second after the fragment is removed; each pass posts message 2
                // to mHandler.
                while (isAdded()){
                    try {
                        Thread.sleep(1000);
                        mHandler.sendEmptyMessage(2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
        // Must run before the adapter is attached, since getCount reads tabList; the two titles
        // added here match the two fragments added below.
        addData();
        tablayout = (TabLayout) view.findViewById(R.id.tablayout);
       viewpager = (ViewPager) view.findViewById(R.id.viewpager);
      ljbd= (ImageView) view.findViewById(R.id.ljbd);
        circleImageView_pers = (CircleImageView) view.findViewById(R.id.circleImageView_pers);
        uers_name = (TextView) view.findViewById(R.id.uers_name);
        times = (TextView) view.findViewById(R.id.times);
       lianjie= (TextView) view.findViewById(R.id.lianjie);
        xinlu = (TextView) view.findViewById(R.id.xinlu);
         huxi= (TextView) view.findViewById(R.id.huxi);
        tidong = (TextView) view.findViewById(R.id.tidong);
        lichuang = (TextView) view.findViewById(R.id.lichuang);
        linear_lx = (LinearLayout) view.findViewById(R.id.linear_lx);
         imagevbiews   = (ImageView) view.findViewById(R.id.imagevbiews);
//时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        // The date label is filled once when the view is built, formatted as year, month and day
        // joined by dots.
        String time = sdf.format(new Date(System.currentTimeMillis()));
        times.setText(time);
        // setupWithViewPager creates one tab per adapter page and labels it with getPageTitle,
        // which here comes from tabList.
        adapter = new TabAdapter(getChildFragmentManager());
        adapter.addFragment(new BlankFragmentOne());
        adapter.addFragment(new BlankFragmentTwo());
        viewpager.setAdapter(adapter);
        tablayout.setupWithViewPager(viewpager);

        // Created on the main thread inside initView, so handleMessage runs there and may touch
        // views; every other message code than 2000 is ignored.
        handlers = new Handler() {
            private String grade;

            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 2000) {
                    Gson gson = new Gson();

                    // An empty reply parses to null and shows nothing, as does one that is no
                    // JSON or has no status; onLine and bed are compared constant first, so a
                    // reply without them leaves those labels as they are.
                    HomeMorlde homeMorlde;
                    try {
                        homeMorlde = gson.fromJson(results, HomeMorlde.class);
                    } catch (JsonSyntaxException e) {
                        return;
                    }
                    if (homeMorlde == null || homeMorlde.status == null) return;
                    String breath = homeMorlde.breath;
                        String heart=homeMorlde.heart;
                    String icon = homeMorlde.icon;
                    String move = homeMorlde.move;
                    String name = homeMorlde.name;
                    String onLine = homeMorlde.onLine;
                    String status = homeMorlde.status;
                    String bed = homeMorlde.bed;
                    // Only status "0" and "1" have effects: "0" shows a server error toast and
                    // leaves all labels as they are, and any other status does nothing.
                    if(status.equals("0")) {
                        Toast.makeText(mActivity, "服务器异常", Toast.LENGTH_SHORT).show();

                    }else if(status.equals("1")) {
                            // The connection label changes only for the three known texts; any
                            // other onLine value, or null, keeps the previous text.
                            if ("设备离线".equals(onLine)) {
                                lianjie.setText(onLine);
                            } else if ("设备在线".equals(onLine)) {
                                lianjie.setText(onLine);
                            } else if ("暂未绑定".equals(onLine)) {
                                lianjie.setText(onLine);
                            }
                            if (name != null) {
                                uers_name.setText(name);
                            } else {
                                uers_name.setText("昵称");
                            }
                            // The reply may arrive after the fragment has left its activity, and
                            // Glide and getResources need one, so the avatar is skipped when
                            // getActivity is null.
                            if (getActivity() != null) {
                                if (icon != null) {
                                    Glide.with(getActivity()).load(icon).into(circleImageView_pers);
                                } else {
                                    circleImageView_pers.setImageDrawable(getResources().getDrawable(R.mipmap.location_image_person));
                                }
                            }
                            // Bed code "0" shows left bed, "1" in bed in blue, "2" unknown in
                            // gray; the "0" branch sets no color, so the label keeps whatever
                            // color it had, and any other code leaves the label unchanged.
                            if ("0".equals(bed)) {
                                lichuang.setText("离床");
                            } else if ("1".equals(bed)) {
                                lichuang.setText("在床");
                                lichuang.setTextColor(Color.BLUE);
                            } else if ("2".equals(bed)) {
                                lichuang.setText("未知");
                                lichuang.setTextColor(Color.GRAY);
                            }
                            // Heart, breath and move strings are shown exactly as received, with
                            // no units or formatting added.
                            xinlu.setText(heart);
                            huxi.setText(breath);
                            tidong.setText(move);

                    }

                }

            }
        };

        // First fetch: a form POST to NetworkConnectionsUtils.homes with user_id and eid "1", off
        // the main thread because postAsString blocks. On any exception nothing is posted, so the
        // labels keep their previous values.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    results = OkHttpClientManager.postAsString(NetworkConnectionsUtils.homes,
                            new OkHttpClientManager.Param("user_id", user_id),
                            new OkHttpClientManager.Param("eid", "1"));
                    Log.i("result", "IncomeBean.............................hehe" + results);
                    Message message = handlers.obtainMessage();
                    message.what = 2000;
                    handlers.sendMessage(message);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

        // The bind icon opens SleppingActivity with no extras.
        ljbd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mActivity, SleppingActivity.class);
                startActivity(intent);

            }
        });

        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        shengming_tizhen= (RelativeLayout) view.findViewById(R.id.shengming_tizhen);
       Linea_lout3= (RelativeLayout) view.findViewById(R.id.Linea_lout3);
        manbing= (RelativeLayout) view.findViewById(R.id.manbing);
        relatru_vers= (RelativeLayout) view.findViewById(R.id.relatru_vers);
        shengming_tizhen_per_shpe= (RelativeLayout) view.findViewById(R.id.shengming_tizhen_per_shpe);
      Linea_lout3_per_shpe= (RelativeLayout) view.findViewById(R.id.Linea_lout3_per_shpe);
        text_view_shpe= (TextView) view.findViewById(R.id.text_view_shpe);
        text_view= (TextView) view.findViewById(R.id.text_view);


        shengming_tizhens= (LinearLayout) view.findViewById(R.id.shengming_tizhens);
        Linea_lout3s= (LinearLayout) view.findViewById(R.id.Linea_lout3s);
        relatru_verss= (LinearLayout) view.findViewById(R.id.relatru_verss);
        shengming_tizhen_per_shpes= (LinearLayout) view.findViewById(R.id.shengming_tizhen_per_shpes);
        Linea_lout3_per_shpes= (LinearLayout) view.findViewById(R.id.Linea_lout3_per_shpes);
        //轮播
        layout = (RelativeLayout) view.findViewById(R.id.PicturePlay);
        // Listener setup must follow the findViewById calls above, since it attaches to those
        // fields; initViews needs layout, found just before.
        initDats();
        initViews();
        return view;

    }




    /**
     * Keeps the tab pages in insertion order; counts and titles come from the outer tabList, so if
     * tabList ever held more entries than fragments, getItem would throw
     * IndexOutOfBoundsException.
     */
    class TabAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments = new ArrayList<>();//集合类型的

        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);

        }

        @Override
        public int getCount() {
            return tabList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabList.get(position);
        }

        // 自定义这个方法

        public void addFragment(Fragment fragment) {
            fragments.add(fragment);

        }

    }

    /**
     * Runs the same POST as initView and mHandler message 1 on a new thread, posting 2000 to
     * handlers on success; handlers must already exist, which initView guarantees when it runs
     * first.
     */
    @Override
    public void onResume() {
        super.onResume();




        // Every resume fetches fresh home data.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    results = OkHttpClientManager.postAsString(NetworkConnectionsUtils.homes,
                            new OkHttpClientManager.Param("user_id", user_id),
                            new OkHttpClientManager.Param("eid", "1"));
                    Log.i("result", "IncomeBean.............................hehe" + results);
                    Message message = handlers.obtainMessage();
                    message.what = 2000;
                    handlers.sendMessage(message);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pauses this fragment's pending image loads; the ticker and refresh threads end on their
        // own once the fragment is no longer added.
        Glide.with(getActivity()).pauseRequests();
    }

    /***
     * tab栏封装集合数据
     */

    private void addData() {
            // Two identical bar-shaped titles, one per tab fragment; the count matters more than
            // the text.
            tabList.add("━");
        tabList.add("━");
    }



    /**
     * getImages must run first, since addHeader reads images for both the dots and the pager
     * adapter.
     */
    private void initViews() {

        getImages();

        addHeader();

    }

    /**
     * The carousel container is forced to the full screen width in pixels, then a new MyViewPager
     * is created and placed inside it, and the inflated header goes into the PicturePlay layout.
     */
    private void addHeader() {
        View header = LayoutInflater.from(mActivity).inflate(R.layout.viewpager_round_layout, null);
        LinearLayout carousel_image_layout = (LinearLayout) header.findViewById(R.id.carousel_image_layout);
        dots_layout = (LinearLayout) header.findViewById(R.id.image_round_layout);
        int width = (int) getWindowInfo(mActivity);
        ViewGroup.LayoutParams lp = carousel_image_layout.getLayoutParams();
        lp.width = width;
        carousel_image_layout.setLayoutParams(lp);
        viewPager = new MyViewPager(mActivity);
        // Needs viewPager already created on the line above, because initImageRounds hands the
        // dots to it.
        initImageRounds();
        viewPager.setImages(images);
        PictureAdapter mAdapter = new PictureAdapter(images);
        // After the adapter is set, the pager starts at item 1073741823, which is
        // Integer.MAX_VALUE / 2 (2147483647 / 2 in integer division), so there is about as much
        // room to swipe left as right.
        viewPager.setAdapter(mAdapter);

        // 从中间位置开始，便于左右循环滑动
        viewPager.setCurrentItem(1073741823);
        carousel_image_layout.addView(viewPager);
        layout.addView(header);

    }

    /**
     * Builds four center-cropped ImageViews from bundled images; the list order is the carousel
     * order and the order of the dots.
     */
    private void getImages() {
        images = new ArrayList<>();
        ImageView view = new ImageView(mActivity);
        view.setImageResource(R.mipmap.bannerse);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        images.add(view);
        view = new ImageView(mActivity);
        view.setImageResource(R.mipmap.bannersed);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        images.add(view);
        view = new ImageView(mActivity);
        view.setImageResource(R.mipmap.bannrpp);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        images.add(view);
        view = new ImageView(mActivity);
        view.setImageResource(R.mipmap.anxin);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        images.add(view);
    }

    /**
     * Creates one dot per image, with the first shown as focused; with one image or none the dot
     * row is made invisible but still takes its space. removeAllViews keeps a repeated call from
     * adding a second set of dots.
     */
    private void initImageRounds() {
        List<ImageView> list = new ArrayList<>();
        dots_layout.removeAllViews();
        if (images.size() > 1) {
            dots_layout.setVisibility(View.VISIBLE);
        } else {
            dots_layout.setVisibility(View.INVISIBLE);
        }
        for (int i = 0; i < images.size(); i++) {
            ImageView imageView = new ImageView(mActivity);
            if (i == 0) {
                imageView.setImageResource(R.drawable.dot_focus);
            } else {
                imageView.setImageResource(R.drawable.dot_normal);
            }
            list.add(imageView);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Layout params are in pixels, so the gap between dots is 20 px whatever the screen
            // density.
            lp.leftMargin = 20;
            dots_layout.addView(imageView, lp);
        }
        // The dot views are passed to MyViewPager, which keeps them from here on.
        viewPager.setDots(list);
    }

    /**
     * Returns the default display's width in pixels as a float; the caller casts it back to int.
     */
    private static float getWindowInfo(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();

        manager.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;


    }

    /**
     * Converts the zero-based page index to a one-based number for the toast, so position 2 shows
     * page 3.
     */
    @Override
    public void onItemClick(int position) {

        Toast.makeText(mActivity, "当前是第" + (position + 1) + "页图片", Toast.LENGTH_SHORT).show();

    }



    /**
     * On Android 6.0 and later, sets a white status bar and asks for dark status bar icons so they
     * stay visible on white.
     */
    protected void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.white));
            getActivity(). getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

    }

    /**
     * Attaches click handlers that open one activity per tile with no extras; every view used here
     * must already have been found in initView.
     */
    private void initDats() {

        imagevbiews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


        text_view_shpe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ParticularsActivity.class);

                startActivity(intent);
            }
        });
        text_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ParticularsActivity.class);

                startActivity(intent);
            }
        });



        // Each tile and its LinearLayout twin, named with a trailing s, open the same screen:
        // shengming_tizhen opens VitaActivity, Linea_lout3 opens SheepkNise, relatru_vers opens
        // CareActivity, shengming_tizhen_per_shpe opens YangActivity, Linea_lout3_per_shpe opens
        // WeeklyActivity; manbing alone opens ForecastActivity.
        shengming_tizhen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), VitaActivity.class);
                startActivity(intent);
            }
        });

        manbing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ForecastActivity.class);
                startActivity(intent);
            }
        });
        Linea_lout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SheepkNise.class);
                startActivity(intent);
            }
        });
        relatru_vers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CareActivity.class);
                startActivity(intent);
            }
        });
        shengming_tizhen_per_shpe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), YangActivity.class);
                startActivity(intent);
            }
        });
        Linea_lout3_per_shpe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), WeeklyActivity.class);
                startActivity(intent);
            }
        });

        text_view_shpe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ParticularsActivity.class);
                startActivity(intent);
            }
        });
        text_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ParticularsActivity.class);
                startActivity(intent);
            }
        });

           shengming_tizhens.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), VitaActivity.class);
                startActivity(intent);
            }
        });




        Linea_lout3s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SheepkNise.class);
                startActivity(intent);
            }
        });
        relatru_verss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CareActivity.class);
                startActivity(intent);
            }
        });
        shengming_tizhen_per_shpes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), YangActivity.class);
                startActivity(intent);
            }
        });
        Linea_lout3_per_shpes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), WeeklyActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Built as a field initializer with the no-argument Handler constructor, so it runs on the
     * looper of the thread that creates the fragment. Message 2 is the ticker's clock check and
     * message 1 is a request to fetch home data.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    // 整分钟时启动定时刷新
                    String times=DateFormat.format ("HH:mm:ss", Long.valueOf(System.currentTimeMillis())).toString();
                    String s[]=times.split(":");
                    // Ticks are about a second apart, so a given 00 second can be missed; the loop
                    // then starts at a later whole minute, and later matches return early because
                    // isRunning is already set.
                    if(s[2].equals("00")){
                        intiviewSw();
                    }

                    break;
                case 1:

                    // Same POST and hand-off to handlers as onResume; each message 1 starts a
                    // separate thread, so replies can overlap and the last one written to results
                    // wins.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {

                                results = OkHttpClientManager.postAsString(NetworkConnectionsUtils.homes,
                                        new OkHttpClientManager.Param("user_id", user_id),
                                        new OkHttpClientManager.Param("eid", "1"));
                                Log.i("result", "IncomeBean.............................hehe" + results);
                                Message message = handlers.obtainMessage();
                                message.what = 2000;
                                handlers.sendMessage(message);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();

                    break;
            }
        };

        // Starts at most one long-lived request thread for the fragment, guarded by isRunning,
        // which is set on the main thread before the thread starts.
        private void intiviewSw() {
            if (isRunning) {
                return;
            }
            isRunning = true;
            // 每分钟请求一次首页数据
            new Thread(){

                // Blocks the request thread on lock until another thread calls notify on the same
                // lock; it sends no requests while waiting.
                void onPause(){
                    synchronized (lock){
                        try {
                            lock.wait();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                @Override
                public void run() {
                    // The loop checks isAdded only between one-minute sleeps, so it can outlive
                    // the fragment by up to a minute.
                    while (isAdded()){
                        if (pause){
                            this.onPause();
                            Log.i("text","  我在停了");
                        }else {
                            try {
                                // The message is sent before sleeping, so the first request fires
                                // right at the whole minute that started the loop and then once
                                // every 60,000 ms.
                                mHandler.sendEmptyMessage(1);
                                Log.i("text","  我在走   ");
                                Thread.sleep(1000*60);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }.start();
        }
    };
    /**
     * Decodes Base64 text into bytes and then into a Bitmap; it returns null when the text isn't
     * valid Base64, since that exception is caught, and also when the bytes aren't an image that
     * BitmapFactory can read.
     */
    public Bitmap str2Bitmap(String str) {
        Bitmap bitmap=null;
        try {
            byte[] input = Base64.decode(str, Base64.DEFAULT);

            bitmap = BitmapFactory.decodeByteArray(input, 0, input.length);


        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
    /**
     * Monitor that the minute thread waits on while pause is true; only a notify on this same
     * object wakes it.
     */
    private final Object lock=new Object();
    /**
     * Checked by the minute thread before each request; while true the thread waits on lock
     * instead of sending message 1.
     */
    private boolean pause = false;
}
