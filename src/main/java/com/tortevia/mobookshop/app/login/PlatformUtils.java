/*
 * Translates a social platform name into the numeric ID and the name sent in third-party login
 * requests.
 */
package com.tortevia.mobookshop.app.login;

import android.text.TextUtils;

public class PlatformUtils {

    public static final String QQ_NAME = "QQ";
    public static final String WECHAT_NAME = "WX";

    /**
     * Only exactly "QQ" gives 1. Any other name, including "WEIXIN" from
     * SHARE_MEDIA.WEIXIN.name(), gives 0.
     */
    public static final int getID(String name) {
        int id = 0; // wechat
        if (TextUtils.equals(QQ_NAME, name)) {
            id = 1; // QQ
        } else {
            id = 0; // WX
        }
        return id;
    }

    /**
     * 0 gives "wechat"; 1 and any other value give "QQ".
     */
    public static final String getName(int id) {
        String platformName;
        switch (id) {
            case 0:
                platformName = "wechat";
                break;
            case 1:
                platformName = "QQ";
                break;
            default:
                platformName = "QQ";
                break;
        }
        return platformName;
    }
}
