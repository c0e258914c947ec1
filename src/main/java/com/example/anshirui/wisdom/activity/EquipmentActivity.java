/*
 * Takes a password typed twice and, when both entries match, posts it with the stored user id to
 * the zhuce endpoint on a background thread. The reply's status field decides which toast
 * runOnUiThread shows: "1" for success, anything else for failure.
 */
package com.example.anshirui.wisdom.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.anshirui.wisdom.R;
import com.example.anshirui.wisdom.utils.EndApp;
import com.example.anshirui.wisdom.utils.NetworkConnectionsUtils;
import com.example.anshirui.wisdom.utils.OkHttpClientManager;
import com.example.anshirui.wisdom.utils.StatusBarUtil;

import org.json.JSONObject;

/** 
 * 设备管理界面
 */
public class EquipmentActivity extends Activity {
	private Button button_al_als;
	private EditText editText_hahes, editText_hahe;
	private ImageView iv_back;
	/**
	 * Filled from the two boxes on each click; paworlds is the value actually sent.
	 */
	private String paworld, paworlds;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.equipment_activity);
		StatusBarUtil.initWindow(EquipmentActivity.this, Color.parseColor("#2fd17d"), false);
		iv_back = (ImageView) findViewById(R.id.iv_back);
		EndApp.getInstance().addActivity(this);
		button_al_als = (Button) findViewById(R.id.button_al_als);
		editText_hahes = (EditText) findViewById(R.id.editText_hahes);
		editText_hahe = (EditText) findViewById(R.id.editText_hahe);
		iv_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		button_al_als.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				paworld = editText_hahes.getText().toString().trim();
				paworlds = editText_hahe.getText().toString().trim();
				// Both checks show the same toast, so any mismatch stops here and nothing is sent,
				// e.g. "abc" against "ab" fails on length and "abc" against "abd" on equals; two
				// empty boxes count as matching.
				if (paworld.length() != paworlds.length()) {
					Toast.makeText(EquipmentActivity.this, "请输入相同的密码", Toast.LENGTH_SHORT).show();
				} else if (!paworld.equals(paworlds)) {
					Toast.makeText(EquipmentActivity.this, "请输入相同的密码", Toast.LENGTH_SHORT).show();
				} else {
					new Thread(new Runnable() {
						@Override
						public void run() {
							try {
								// The user id is read from the user_info preferences on this
								// thread at send time, null if none is stored.
								String doPost = OkHttpClientManager.postAsString(NetworkConnectionsUtils.zhuce,
										new OkHttpClientManager.Param("user_id", getSharedPreferences("user_info", MODE_PRIVATE).getString("user_id", null)),
										new OkHttpClientManager.Param("password", paworlds));
								Log.i("reust", "IncomeBean ................................IncomeBean" + doPost);
								// If the reply is not JSON or lacks status, the exception is only
								// printed and no toast appears.
								JSONObject jsonObject = new JSONObject(doPost);
								final String status = jsonObject.getString("status");
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										if (status.equals("1")) {
											Toast.makeText(EquipmentActivity.this, "注册成功", Toast.LENGTH_SHORT).show();
										} else {
											Toast.makeText(EquipmentActivity.this, "注册失败", Toast.LENGTH_SHORT).show();
										}
									}
								});
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}).start();
				}
			}
		});
	}
}
