package com.lzy.okgo.request;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Stand-in for OkGo 2.x's PostRequest: a POST whose body is the JSON text given to upJson.
 */
public class PostRequest extends BaseRequest {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private String json = "";

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest upJson(String json) {
        this.json = json;
        return this;
    }

    @Override
    protected Request generateRequest() {
        return new Request.Builder().url(url).post(RequestBody.create(JSON, json)).build();
    }
}
