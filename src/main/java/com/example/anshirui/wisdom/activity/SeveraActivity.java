/*
 * Shows a menu of five rows. Four of them open WebActivity with a fixed page address passed in the
 * "url" extra, and the fifth opens CareActivity. The back icon closes the screen. On start the
 * screen also reads user_id from the "user_info" preferences that the sign-up screen writes.
 */
package com.example.anshirui.wisdom.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.anshirui.wisdom.R;
import com.example.anshirui.wisdom.utils.EndApp;
import com.example.anshirui.wisdom.utils.StatusBarUtil;

public class SeveraActivity extends Activity {

    private RelativeLayout relative_loute;
    private RelativeLayout relative_loute1;
    private RelativeLayout relative_loute2;
    private RelativeLayout relative_loute3;
    private RelativeLayout relatru_vers;
    private ImageView back_esp;
    private String user_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.severa_activity);
        //状态栏
        StatusBarUtil.initWindow(this, Color.parseColor("#2fd17d"), false);
        EndApp.getInstance().addActivity(this);
        //获取user_id
        SharedPreferences sp = getSharedPreferences("user_info", Context.MODE_PRIVATE);
        // If the key is missing, the default is the field's own value, which is still null at this
        // point, so user_id stays null.
        user_id = sp.getString("user_id", user_id);
       back_esp=(ImageView)findViewById(R.id.back_esp);
        back_esp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each row id is tied to one destination; the addresses are fixed strings in this class,
        // not read from preferences or the server.
        relative_loute=(RelativeLayout)findViewById(R.id.relative_loute);
        relative_loute1=(RelativeLayout) findViewById(R.id.relative_loute1);
        relative_loute2=(RelativeLayout) findViewById(R.id.relative_loute2);
        relative_loute3=(RelativeLayout)findViewById(R.id.relative_loute3);
        relatru_vers=(RelativeLayout)findViewById(R.id.relatru_vers);
        relative_loute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each web row starts a new WebActivity, so tapping a row twice stacks two pages.
                Intent intent = new Intent(SeveraActivity.this, WebActivity.class);
                intent.putExtra("url","http://p.mb.qq.com/h?id=31779&type=site&b=site_navigation&d=7&u=https%3A%2F%2Finfo%2E3g%2Eqq%2Ecom%2Fg%2Fchannel%5Fhome%2Ehtm%3FchId%3Dfashion%5Fh%5Fnch%26f%5Faid%5Fext%3Dnav%26i%5Ff%3D809%26icfa%3Dhome%5Ftouch%26f%5Fpid%3D135%26iarea%3D239%23%2Ftab%2Ffashion%5Fhealth%5Ftab%3F%5Fk%3Doh4p17&f=11-2170-21501");
                startActivity(intent);
            }
        });
        relative_loute1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SeveraActivity.this, WebActivity.class);
                intent.putExtra("url","https://cityservice.wecity.qq.com");
                startActivity(intent);
            }
        });
        relative_loute2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SeveraActivity.this, WebActivity.class);
                intent.putExtra("url","https://www.zhihu.com/topic/19551077/hot");
                startActivity(intent);
            }
        });
        relative_loute3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SeveraActivity.this, WebActivity.class);
                intent.putExtra("url","https://ag.qq.com/community/newDetail?gameId=id989673964&ch=001207");
                startActivity(intent);
            }
        });

        relatru_vers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This row opens a local screen instead of a web page, and passes no extras.
                Intent intent=new Intent(SeveraActivity.this, CareActivity.class);
                startActivity(intent);
            }
        });

    }
}
