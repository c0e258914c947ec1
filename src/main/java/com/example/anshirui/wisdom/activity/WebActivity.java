/*
 * Full-screen web view with JavaScript on. It loads the address passed as the "url" extra once in
 * onCreate, and the back button closes the screen.
 */
package com.example.anshirui.wisdom.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.anshirui.wisdom.R;
import com.example.anshirui.wisdom.utils.EndApp;
import com.example.anshirui.wisdom.utils.StatusBarUtil;

/**
 * Shows the page given in the "url" extra; links open inside the WebView.
 */
public class WebActivity extends Activity {
    private WebView web_a;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_activity);
        StatusBarUtil.initWindow(this, Color.parseColor("#FFFFFF"), false);
        EndApp.getInstance().addActivity(this);
        findViewById(R.id.back_a).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        web_a = (WebView) findViewById(R.id.web_a);
        // Enabled before loadUrl so that scripts run on the first page.
        web_a.getSettings().setJavaScriptEnabled(true);
        web_a.setWebViewClient(new WebViewClient());
        // The extra is read only here, so a later Intent delivered to this instance does not
        // reload the page.
        web_a.loadUrl(getIntent().getStringExtra("url"));
    }
}
