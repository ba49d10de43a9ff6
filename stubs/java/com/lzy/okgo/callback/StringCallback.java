package com.lzy.okgo.callback;

import okhttp3.Response;

/**
 * Stand-in for OkGo 2.x's StringCallback: hands on the response body as text.
 */
public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertResponse(Response response) throws Exception {
        return response.body().string();
    }
}
