/*
 * Displays a static service page whose only behaviour is closing itself: both the back image and
 * textviews_ed_perss call finish(). onCreate sets the layout and a #FFFFFF status bar, then
 * registers the activity with EndApp before initview looks up the views.
 */
package com.example.anshirui.wisdom.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.anshirui.wisdom.R;
import com.example.anshirui.wisdom.utils.EndApp;
import com.example.anshirui.wisdom.utils.StatusBarUtil;

public class FuWuActivity extends Activity {
    private ImageView iv_back_ed_s;
    private TextView textviews_ed_perss;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fuwu_activity);
        StatusBarUtil.initWindow(FuWuActivity.this,Color.parseColor("#FFFFFF"),false);
        EndApp.getInstance().addActivity(this);
        initview();

    }

    private void initview() {
        iv_back_ed_s = (ImageView) findViewById(R.id.iv_back_ed_s);
        textviews_ed_perss = (TextView) findViewById(R.id.textviews_ed_perss);
        iv_back_ed_s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The text view is also a close control, so tapping it does the same as tapping the back
        // image.
        textviews_ed_perss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
