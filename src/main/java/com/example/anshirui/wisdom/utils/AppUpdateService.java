/*
 * Starts downloading as soon as it is constructed: a new thread fetches url with
 * OkHttpClientManager's shared client and streams the body into apkName under the app's external
 * files directory, overwriting any existing file. Failures are only printed, and nothing reports
 * completion to the caller.
 */
package com.example.anshirui.wisdom.utils;

import android.content.Context;

import java.io.File;

import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * 下载新版安装包：创建时即在后台线程把 url 下载到应用外部文件目录下的 apkName。
 */
public class AppUpdateService {
    public AppUpdateService(Context context, final String url, String apkName) {
        final File file = new File(context.getExternalFilesDir(null), apkName);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // try-with-resources closes both the response and the file sink, even when
                // writeAll throws.
                try (Response response = OkHttpClientManager.client.newCall(new Request.Builder().url(url).build()).execute();
                     BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                    sink.writeAll(response.body().source());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
