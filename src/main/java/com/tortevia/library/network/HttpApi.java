package com.tortevia.library.network;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.tortevia.library.log.Log;
import com.tortevia.library.network.callback.ResponseCallback;
import com.tortevia.library.network.model.BaseRequestModel;

import java.io.IOException;
import java.io.Serializable;

import okhttp3.Response;

/**
 * Base of the app's API classes. Each request posts the whole envelope (the model, with the
 * business data nested as "data") as JSON text.
 */
public class HttpApi {

    /**
     * Called once from Application.onCreate, before any request.
     */
    public static void init(Application application) {
        OkGo.init(application);
    }

    /**
     * Asynchronous. reqData is the model's data, which the body already carries. The callback's
     * onStart runs here before sending; its results arrive later on the main thread.
     */
    public void post(String url, BaseRequestModel model, Serializable reqData, ResponseCallback callback) {
        String body = JSON.toJSONString(model);
        Log.v(HttpApi.class, "post " + url + " " + body);
        callback.onStart();
        OkGo.post(url).upJson(body).execute(callback);
    }

    /**
     * Blocking, so not for the main thread. Returns the raw (still URL-encoded) body; a failed
     * connection or a non-2xx answer throws.
     */
    public String executePost(String url, BaseRequestModel model, Serializable reqData) throws IOException {
        String body = JSON.toJSONString(model);
        Log.v(HttpApi.class, "executePost " + url + " " + body);
        Response response = OkGo.post(url).upJson(body).execute();
        try {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + response.message());
            }
            return response.body().string();
        } finally {
            response.close();
        }
    }
}
