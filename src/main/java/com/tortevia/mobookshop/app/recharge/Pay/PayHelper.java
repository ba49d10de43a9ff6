package com.tortevia.mobookshop.app.recharge.Pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tortevia.mobookshop.entities.event.PayEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * Hands a server-made order (payInfo) to WeChat or Alipay. Every outcome ends as a PayEvent on
 * the default EventBus: Alipay's through the caller's AliPayHandler, WeChat's through
 * WXPayEntryActivity.
 */
public class PayHelper {

    /**
     * Alipay's answer, delivered on the main thread.
     */
    public interface AliPayHandler {
        void onAliPaySuccess();

        void onAliPayFailure();
    }

    public static void postPayEvent(boolean result) {
        EventBus.getDefault().post(new PayEvent(result));
    }

    /**
     * payInfo is WeChat's APP pay parameters as JSON: appid, partnerid, prepayid, package,
     * noncestr, timestamp, sign. When the request cannot be sent (e.g. WeChat is not installed)
     * the payment fails at once.
     */
    public static void wechat(Activity activity, String payInfo) {
        JSONObject json = JSON.parseObject(payInfo);
        PayReq req = new PayReq();
        req.appId = json.getString("appid");
        req.partnerId = json.getString("partnerid");
        req.prepayId = json.getString("prepayid");
        req.packageValue = json.getString("package");
        req.nonceStr = json.getString("noncestr");
        req.timeStamp = json.getString("timestamp");
        req.sign = json.getString("sign");

        IWXAPI api = WXAPIFactory.createWXAPI(activity, req.appId);
        api.registerApp(req.appId);
        if (!api.sendReq(req)) {
            postPayEvent(false);
        }
    }

    /**
     * Runs the blocking Alipay call on a worker thread; resultStatus "9000" means paid.
     */
    public static void aliPay(final Activity activity, final String payInfo, final AliPayHandler handler) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(payInfo, true);
                final boolean paid = TextUtils.equals(result.get("resultStatus"), "9000");
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (paid) {
                            handler.onAliPaySuccess();
                        } else {
                            handler.onAliPayFailure();
                        }
                    }
                });
            }
        }).start();
    }
}
