package com.lzy.okgo.callback;

import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Stand-in for OkGo 2.x's AbsCallback: the hooks a request calls. convertResponse runs on the
 * HTTP thread; the others on the main thread (onBefore on the thread that starts the request).
 */
public abstract class AbsCallback<T> {

    public void onBefore(BaseRequest request) {
    }

    /** Turns a successful (2xx) response into the value handed to onSuccess. */
    public abstract T convertResponse(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    /** response is null when no answer came (connection or I/O failure). */
    public void onError(Call call, Response response, Exception e) {
    }

    /** Never called by this stand-in: it keeps no cache. */
    public void onCacheError(Call call, Exception e) {
    }

    /** Runs after onSuccess (e null) or onError (t null). */
    public void onAfter(T t, Exception e) {
    }
}
