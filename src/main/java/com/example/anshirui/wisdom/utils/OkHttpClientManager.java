/*
 * Sends form-encoded POSTs through one shared OkHttpClient, also used by AppUpdateService, and
 * blocks the calling thread until the whole body is read.
 */
package com.example.anshirui.wisdom.utils;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络请求：同步的表单 POST，返回响应正文。须在子线程调用。
 */
public class OkHttpClientManager {
    static final OkHttpClient client = new OkHttpClient();

    public static String postAsString(String url, Param... params) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        for (Param param : params) {
            // A null value is sent as an empty string, so the field is still present in the form.
            body.add(param.key, param.value == null ? "" : param.value);
        }
        Request request = new Request.Builder().url(url).post(body.build()).build();
        // try-with-resources closes the response after string() has read the body.
        try (Response response = client.newCall(request).execute()) {
            // Any code outside 200 to 299 throws IOException carrying the code and url instead of
            // returning the error body.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + url);
            }
            return response.body().string();
        }
    }

    public static class Param {
        final String key;
        final String value;

        public Param(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
