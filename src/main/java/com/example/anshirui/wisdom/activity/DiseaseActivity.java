/*
 * Switches among three fragments in fl_container, one per tab row. onCreate wires the back button
 * and the tabs through iniD, then shows MonthFragment, matching the blue title iniD gives
 * tv_onlines. Each tab click turns its own title blue and the other two grey, and shows its own
 * indicator view while hiding the other two. It creates its fragment on first use and replaces the
 * container's content with it. Fragment instances are kept in fields, so returning to a tab reuses
 * the same object.
 */
package com.example.anshirui.wisdom.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.anshirui.wisdom.R;
import com.example.anshirui.wisdom.fragment.MonthFragment;
import com.example.anshirui.wisdom.fragment.TayFragment;
import com.example.anshirui.wisdom.fragment.WeekFragment;
import com.example.anshirui.wisdom.utils.EndApp;
import com.example.anshirui.wisdom.utils.StatusBarUtil;

/** 
 * 病虫害警报界面
 */
public class DiseaseActivity extends FragmentActivity {
	private RelativeLayout rl_online, rl_hands,rl_hand;
	private TextView tv_onlines, tv_onlines1, tv_onlines2;
	private FrameLayout fl_container;
	/**
	 * nodesFragment, telecomFragment and tayFragment serve the rl_online, rl_hand and rl_hands
	 * tabs in that order; each is created at most once and then reused.
	 */
	private MonthFragment nodesFragment;
	private WeekFragment telecomFragment;
	private TayFragment tayFragment;
	private View handviews1,handviews2,handviews3;
	private FragmentManager fm;
	private ImageView back_esp, iv_history;// 返回、历史显示

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.disease_activity);
		StatusBarUtil.initWindow(DiseaseActivity.this, Color.parseColor("#2fd17d"), false);
		EndApp.getInstance().addActivity(this);
		back_esp = (ImageView) findViewById(R.id.back_esp);
		back_esp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Runs before the first transaction, so the starting colours set there describe the
		// MonthFragment shown next.
		iniD();
		
		nodesFragment = new MonthFragment();
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// replace removes whatever fragment the container holds and adds this one; every tab
		// listener switches the same way.
		transaction.replace(R.id.fl_container, nodesFragment);
		transaction.commit();
	}

	private void iniD() {
		rl_online = (RelativeLayout) findViewById(R.id.rl_online);
		rl_hands = (RelativeLayout) findViewById(R.id.rl_hands);
		handviews1 = findViewById(R.id.handviews1);
		handviews2 = findViewById(R.id.handviews2);
		handviews3 = findViewById(R.id.handviews3);
		tv_onlines = (TextView) findViewById(R.id.tv_onlines);
		tv_onlines1 = (TextView) findViewById(R.id.tv_onlines1);
		tv_onlines2 = (TextView) findViewById(R.id.tv_onlines2);
		rl_hand = (RelativeLayout) findViewById(R.id.rl_hand);
		// Only the title colour is set at start; the three indicator views keep the visibility the
		// layout gives them until a tab is clicked.
		tv_onlines.setTextColor(Color.parseColor("#FF278FE4"));
		rl_online.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				tv_onlines2.setTextColor(Color.parseColor("#333333"));
				tv_onlines.setTextColor(Color.parseColor("#FF278FE4"));
				tv_onlines1.setTextColor(Color.parseColor("#333333"));
				handviews1.setVisibility(View.VISIBLE);
				handviews2.setVisibility(View.GONE);
				handviews3.setVisibility(View.GONE);
				// Always non-null after onCreate, so this click reuses the first MonthFragment
				// instead of making a new one.
				if (nodesFragment == null) {
					// 如果Fragment为空，就新建一个实例
					nodesFragment = new MonthFragment();
				}
				fm = getSupportFragmentManager();
				FragmentTransaction transaction = fm.beginTransaction();
				transaction.replace(R.id.fl_container, nodesFragment);
				transaction.commit();
			}
		});
		rl_hand.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				handviews2.setVisibility(View.VISIBLE);
				tv_onlines1.setTextColor(Color.parseColor("#FF278FE4"));
				tv_onlines.setTextColor(Color.parseColor("#333333"));
				tv_onlines2.setTextColor(Color.parseColor("#333333"));
				handviews2.setVisibility(View.VISIBLE);
				handviews1.setVisibility(View.GONE);
				handviews3.setVisibility(View.GONE);
				if (telecomFragment == null) {
					// 如果Fragment为空，就新建一个实例
					telecomFragment = new WeekFragment();
				}
				fm = getSupportFragmentManager();
				FragmentTransaction transaction = fm.beginTransaction();
				transaction.replace(R.id.fl_container, telecomFragment);
				transaction.commit();
			}
		});
		rl_hands.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				tv_onlines2.setTextColor(Color.parseColor("#FF278FE4"));
				tv_onlines.setTextColor(Color.parseColor("#333333"));
				tv_onlines1.setTextColor(Color.parseColor("#333333"));
				handviews3.setVisibility(View.VISIBLE);
				handviews1.setVisibility(View.GONE);
				handviews2.setVisibility(View.GONE);
				if (tayFragment == null) {
					tayFragment = new TayFragment();
				}
				fm = getSupportFragmentManager();
				FragmentTransaction transaction = fm.beginTransaction();
				transaction.replace(R.id.fl_container, tayFragment);
				transaction.commit();
			}
		});

	}

}
