/*
 * Shows a feedback form whose submit button only checks that the typed text is not blank. Blank
 * input gets a warning toast; otherwise a success toast appears and the screen closes. onCreate
 * reads the stored user id from the user_info preferences and registers the activity with EndApp,
 * then initview wires the views.
 */
package com.example.anshirui.wisdom.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.anshirui.wisdom.R;
import com.example.anshirui.wisdom.utils.EndApp;
import com.example.anshirui.wisdom.utils.StatusBarUtil;

public class FeedbackActivity extends Activity {
    private ImageView iv_back;
    private TextView tetxveiwfans_ws;
    private EditText edit_text_View;
    private Button button_al_als;


    private Handler handler;
    private String result;
    private String user_id;
    private ImageView iv_back_ed;
    @Override


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_activity);
        StatusBarUtil.initWindow(FeedbackActivity.this,Color.parseColor("#FFFFFF"),false);
        SharedPreferences sharedPreferences = getSharedPreferences("user_info", Context.MODE_PRIVATE);
        // user_id is still null at this point, so a missing preference key leaves it null.
        user_id = sharedPreferences.getString("user_id", user_id);
        EndApp.getInstance().addActivity(this);
        initview();

    }

    /**
     * Must run after setContentView, because every findViewById here searches the
     * feedback_activity layout.
     */
    private void initview() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tetxveiwfans_ws = (TextView) findViewById(R.id.tetxveiwfans_ws);
        edit_text_View = (EditText) findViewById(R.id.edit_text_View);
        button_al_als = (Button) findViewById(R.id.button_al_als);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // tetxveiwfans_ws is a second close control alongside the back image.
        tetxveiwfans_ws.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        button_al_als.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // trim() makes input of only spaces count as empty; for example, "   " shows the
                // warning toast and keeps the screen open.
                if (edit_text_View.getText().toString().trim().equals("")){
                    Toast.makeText(FeedbackActivity.this,"反馈不能为空",Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(FeedbackActivity.this,"提交成功",Toast.LENGTH_SHORT).show();
                    finish();
                }



            }
        });
    }
}
