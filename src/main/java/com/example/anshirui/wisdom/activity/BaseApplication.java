/*
 * Stores the running Application, the id of the thread that ran onCreate, and a Handler created
 * there in static fields, so other code can reach them through the getters. All three stay null or
 * 0 until onCreate runs.
 */
package com.example.anshirui.wisdom.activity;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.tencent.mm.opensdk.openapi.IWXAPI;

public class BaseApplication extends Application{
    private static BaseApplication application;

    /**
     * Not assigned in this class.
     */
    public static IWXAPI api;

    public static final String APP_ID = "YOUR_WX_APP_ID";
    public static final String AppSecret ="YOUR_WX_APP_SECRET";

    private static int threadId = 0;
    private static Handler handler = null;

    @Override
    public void onCreate() {
        super.onCreate();

        application = this;
        // Application.onCreate runs on the main thread, so this is the main thread's id, and the
        // Handler below posts to the main looper.
        threadId = android.os.Process.myTid();
        handler = new Handler();
    }

    public static Context getApplication()
    {
        return application;
    }

    public static int getThreadId() {
        return threadId;
    }

    public static Handler getHandler() {
        return handler;
    }
}
