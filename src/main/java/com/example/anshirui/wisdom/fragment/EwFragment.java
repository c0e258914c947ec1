/*
 * Hosts two tabs that swap child fragments inside fl_container_pers: rl_online shows JssFragment
 * and rl_hand shows ClassifyFragment. initView makes the status bar transparent, with the layout
 * drawn behind it on API 21 and later, wires the tab clicks through inid, and commits JssFragment
 * as the first tab. Both child fragments are created once, kept in fields and reused whenever
 * their tab is chosen again. Each click restyles the two tab labels and their indicators before
 * replacing the container's contents.
 */
package com.example.anshirui.wisdom.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.anshirui.wisdom.R;

public class EwFragment extends BaseDiscoverFragment {

    private ImageView iv_backs;

    private ClassifyFragment telecomFragment;
    private JssFragment nodesFragment;
    private RelativeLayout rl_online;
    private RelativeLayout rl_hands;
    private FragmentManager fm;
    private TextView textview_pper;
    private TextView textview_ppes;
    private TextView textview_gangs;
    private TextView textview_gang;
    private RelativeLayout rl_hand;
    private FrameLayout fl_container_pers;

    private String user_id;

    @Override
    public View initView() {

        View view = View.inflate(getContext(), R.layout.fragment_ew, null);
        // Added for every API level; on API 21 and later the block below removes it again and sets
        // a transparent status bar color instead.
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = mActivity.getWindow();
            //两个标签的去除 21及21之上
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            //activity的布局会延伸至状态栏和虚拟场的后边
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            //增加这个的声明时  视图显示在状态栏和虚拟栏之上的
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //状态栏的颜色  设置为透明的
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        SharedPreferences sp = mActivity.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        user_id = sp.getString("user_id", user_id);
        rl_online = (RelativeLayout) view.findViewById(R.id.rl_online);
        rl_hands = (RelativeLayout) view.findViewById(R.id.rl_hands);
        textview_pper = (TextView) view.findViewById(R.id.textview_pper);
        textview_ppes = (TextView) view.findViewById(R.id.textview_ppes);
        textview_gangs = (TextView) view.findViewById(R.id.textview_gangs);
        textview_gang = (TextView) view.findViewById(R.id.textview_gang);
        rl_hand = (RelativeLayout) view.findViewById(R.id.rl_hand);
        // Must come after all the findViewById calls, because the listeners it installs use those
        // views.
        inid();
        // Starts on the JssFragment tab, matching the selected styling the layout presumably gives
        // textview_pper.
        nodesFragment = new JssFragment();
        Bundle bnjs = new Bundle();
        nodesFragment.setArguments(bnjs);
        FragmentTransaction jstransaction = getChildFragmentManager().beginTransaction();
        jstransaction.replace(R.id.fl_container_pers, nodesFragment);
        // commit is asynchronous, so the child fragment appears on a later pass of the main
        // looper, not before initView returns.
        jstransaction.commit();
        return view;

    }

    @Override
    public void onStart() {
        super.onStart();
        // fm is fetched again here and again in the rl_hand click, so it always refers to this
        // fragment's current child manager.
        fm = getChildFragmentManager();
    }

    private void inid() {
        rl_online.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selected tab label is 18sp white and the other is 16sp in #D0E3F9;
                // textview_gangs shows as this tab's marker while textview_gang is hidden, and
                // rl_hand reverses all four.
                textview_pper.setTextSize(18);
                textview_pper.setTextColor(Color.parseColor("#FFFFFF"));
                textview_ppes.setTextSize(16);
                textview_ppes.setTextColor(Color.parseColor("#D0E3F9"));
                textview_gangs.setVisibility(View.VISIBLE);
                textview_gang.setVisibility(View.GONE);
                // nodesFragment is already set by initView, so this creates one only if the field
                // has been cleared, otherwise the same instance is put back.
                if (nodesFragment == null) {
                    nodesFragment = new JssFragment();
                }
                FragmentTransaction jstransaction = getChildFragmentManager().beginTransaction();
                jstransaction.replace(R.id.fl_container_pers, nodesFragment);
                jstransaction.commit();
            }
        });

        rl_hand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textview_pper.setTextSize(16);
                textview_pper.setTextColor(Color.parseColor("#D0E3F9"));
                textview_ppes.setTextSize(18);
                textview_ppes.setTextColor(Color.parseColor("#FFFFFF"));
                textview_gangs.setVisibility(View.GONE);
                textview_gang.setVisibility(View.VISIBLE);
                if (telecomFragment == null) {
                    telecomFragment = new ClassifyFragment();
                    // The empty Bundle matters: ClassifyFragment.initView calls
                    // getArguments().get("ur_id"), which would fail on null arguments, and with an
                    // empty bundle it returns null, so the user id comes from the stored
                    // preferences.
                    Bundle bn = new Bundle();
                    telecomFragment.setArguments(bn);
                }
                fm = getChildFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                // replace removes whichever child fragment currently occupies fl_container_pers
                // before adding the ClassifyFragment.
                transaction.replace(R.id.fl_container_pers, telecomFragment);
                transaction.commit();
            }
        });

    }

}
