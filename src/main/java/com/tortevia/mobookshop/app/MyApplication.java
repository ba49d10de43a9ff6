/*
 * Runs once when the process starts and sets up app-wide services before any screen opens. The URL
 * table is set from the installed version name, then JPush push messaging and the HttpApi network
 * layer start. Last, Umeng sharing is set up with WeChat, QQ Zone and Sina Weibo keys.
 */
package com.tortevia.mobookshop.app;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.tortevia.library.network.HttpApi;
import com.tortevia.library.utils.AppUtils;
import com.tortevia.mobookshop.httpapi.Url;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        // If the version name lookup or Url.init throws, the error is only printed, so the
        // remaining services still start.
        try {
            Url.init(AppUtils.getVersionName(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        HttpApi.init(this);

        Config.DEBUG = true;
        UMShareAPI.get(this);
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET","https://sns.whalecloud.com/sina2/callback");
    }
}
