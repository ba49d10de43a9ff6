package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Umeng share SDK's platform keys: keeps the app key each platform was
 * registered with. ShareAction logs it with each share.
 */
public class PlatformConfig {

    private static final Map<SHARE_MEDIA, String> sAppKeys = new HashMap<>();

    public static void setWeixin(String appId, String appSecret) {
        sAppKeys.put(SHARE_MEDIA.WEIXIN, appId);
        sAppKeys.put(SHARE_MEDIA.WEIXIN_CIRCLE, appId);
    }

    public static void setQQZone(String appId, String appKey) {
        sAppKeys.put(SHARE_MEDIA.QQ, appId);
        sAppKeys.put(SHARE_MEDIA.QZONE, appId);
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        sAppKeys.put(SHARE_MEDIA.SINA, appKey);
    }

    static String getAppKey(SHARE_MEDIA platform) {
        return sAppKeys.get(platform);
    }
}
