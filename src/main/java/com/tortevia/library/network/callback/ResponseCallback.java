/*
 * Turns each OkGo string response into a success or failure callback. The body is URL-decoded as
 * UTF-8 and parsed by fastjson into a Result envelope. Its data then goes to onSuccess(String), or
 * its info and code go to onFailure. Transport errors report the exception message through
 * onFailure(String) and then call onNetError. onAfter runs onFinish once the request has ended,
 * either way.
 */
package com.tortevia.library.network.callback;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.tortevia.library.network.json.Result;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import okhttp3.Call;
import okhttp3.Response;

public abstract class ResponseCallback extends StringCallback {

    public ResponseCallback() {
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        try {
            // URLDecoder turns every '+' into a space, so a literal plus sign in the body is
            // altered before parsing.
            String newStr = URLDecoder.decode(s, "UTF-8");
            Log.e( "onSuccess: ","aaa///"+response.toString() );
            Result result = JSON.parseObject(newStr, Result.class);
            // Any resultType other than exactly "success", including a missing one, goes to
            // onFailure. An empty body parses to no envelope at all.
            if (result == null) {
                onFailure("返回数据为空");
            } else if (TextUtils.equals(result.getResultType(), "success")) {
                onSuccess(result.getData());
            } else {
                // By default the two-argument form drops the code and forwards to
                // onFailure(String), so a subclass that overrides only that form still sees these
                // errors.
                onFailure(result.getResultInfo(), result.getResultCode());
            }
        } catch (UnsupportedEncodingException | IllegalArgumentException | JSONException e) {
            // A stray '%' fails the decoding, a body that is not JSON the parsing.
            e.printStackTrace();
            com.tortevia.library.log.Log.v(ResponseCallback.class, "解密失败： " + e.getMessage());
            onFailure(e.getMessage());
        }
    }

    @Override
    public void onAfter(String s, Exception e) {
        super.onAfter(s, e);
        onFinish();
    }

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
    }

    @Override
    public void onCacheError(Call call, Exception e) {
        super.onCacheError(call, e);
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        Log.e( "onError: ",e.toString());
        // onFailure runs before onNetError, so a subclass receives the message first and the
        // network-only hook second.
        onFailure( e.getMessage());
        onNetError();
    }

    public void onNetError() {
    }

    public void onStart() {
    }

    public void onFinish() {
    }

    public abstract void onSuccess(String t);

    public void onFailure(String errorMsg) {
    }

    public void onFailure(String errorMsg, String errorCode) {
        onFailure(errorMsg);
    }

}
