/*
 * Caches client identification values in static fields. Each getter treats "" as unset, fills its
 * field on first call and returns the cached value afterwards. Only appVersion needs a Context, to
 * ask PackageManager for this package's version name. osVersion comes from Build.VERSION.RELEASE,
 * and the other three are constants.
 */
package com.tortevia.library.network.model;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public class StaticRequestModel {
    private static String appID = "";
    private static String appVersion = "";
    private static String osName = "";
    private static String osVersion = "";
    private static String compID = "";

    public static String getAppID() {
        if ("".equals(appID)) {
            appID = "MBS001";
        }
        return appID;
    }

    public static String getAppVersion(Context context) {
        if ("".equals(appVersion)) {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo;
            try {
                packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
                // If versionName is null, the field becomes null; "".equals(null) is false, so the
                // lookup is never retried and null is returned from then on.
                appVersion = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                // On a failed lookup appVersion stays "", so the next call tries again.
                e.printStackTrace();
            }
        }
        return appVersion;
    }

    public static String getOsName() {
        if ("".equals(osName)) {
            osName = "android";
        }
        return osName;
    }

    public static String getOsVersion() {
        if("".equals(osVersion)){
            osVersion = android.os.Build.VERSION.RELEASE;
        }
        return osVersion;
    }

    public static String getCompID() {
        if ("".equals(compID)) {
            compID = "1";
        }
        return compID;
    }
}
