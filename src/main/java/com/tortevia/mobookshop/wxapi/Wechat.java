/*
 * Creates a WeChat API handle for WX_APPID, registers the app with it, and returns the handle so
 * callers can use it.
 */
package com.tortevia.mobookshop.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class Wechat {
    public static final String WX_APPID = "YOUR_WX_APPID";

    public static final IWXAPI registerApp(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APPID, false);
        api.registerApp(WX_APPID);
        return api;
    }
}
