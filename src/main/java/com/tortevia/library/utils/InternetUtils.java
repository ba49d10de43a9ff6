/*
 * Reads the active network from ConnectivityManager to tell whether the device is online and over
 * which kind of link.
 */
package com.tortevia.library.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InternetUtils {

    public static boolean isConnect(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // A null info means there is no active network.
        return info != null && info.isConnected();
    }

    /**
     * 1 for Wi-Fi, 2 for mobile data, 0 for no connection or any other kind.
     */
    public static int getNetWorkType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info == null || !info.isConnected()) {
            return 0;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return 1;
            case ConnectivityManager.TYPE_MOBILE:
                return 2;
            // Any other connected type lands here, so an Ethernet link gives 0 even though
            // isConnect returns true for it.
            default:
                return 0;
        }
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager.getActiveNetworkInfo();
    }
}
