package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng share SDK's platform enum: the platforms the app shares to or signs in
 * with, each with the package of the app that does the work on a device.
 */
public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm"),
    QQ("com.tencent.mobileqq"),
    QZONE("com.tencent.mobileqq"),
    SINA("com.sina.weibo");

    private final String mAppPackage;

    SHARE_MEDIA(String appPackage) {
        mAppPackage = appPackage;
    }

    /**
     * The package of the platform's own app, which must be installed to share or sign in.
     */
    public String getAppPackage() {
        return mAppPackage;
    }
}
