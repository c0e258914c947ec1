/*
 * Shows the payment screen: it tints the status bar, registers itself with EndApp, wires the back
 * icon to finish, and looks up the two option layouts.
 */
package com.example.anshirui.wisdom.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.anshirui.wisdom.R;
import com.example.anshirui.wisdom.utils.EndApp;
import com.example.anshirui.wisdom.utils.StatusBarUtil;

public class PaymentActivity extends Activity {
    private ImageView iv_back_ed_inagment;
    private RelativeLayout layout_weixin;
    private RelativeLayout layout_zhifubao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_activity);
        StatusBarUtil.initWindow(this, Color.parseColor("#2fd17d"), false);
        EndApp.getInstance().addActivity(this);
        iv_back_ed_inagment = (ImageView) findViewById(R.id.iv_back_ed_inagment);
        // Tapping the back icon only finishes, which returns to the screen that started this one.
        iv_back_ed_inagment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        layout_weixin = (RelativeLayout) findViewById(R.id.layout_weixin);
        layout_zhifubao = (RelativeLayout) findViewById(R.id.layout_zhifubao);

    }
}
