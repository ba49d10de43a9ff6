package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

/**
 * Stand-in for OkGo 2.x's OkGo entry point: holds the shared OkHttpClient and the main-thread
 * Handler that callbacks are delivered on, and starts POST requests.
 */
public class OkGo {

    private static OkGo instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Handler delivery = new Handler(Looper.getMainLooper());

    /**
     * Must run once (on the main thread) before any request. The application itself is not needed
     * here: the default client already trusts what javax.net.ssl.trustStore names.
     */
    public static void init(Application app) {
        instance = new OkGo();
    }

    public static OkGo getInstance() {
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public Handler getDelivery() {
        return delivery;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }
}
