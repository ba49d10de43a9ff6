package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AMap location SDK's client, as a device: each startLocation delivers one fix on
 * the main thread, read from system properties "mobookshop.location.latitude" and
 * "mobookshop.location.longitude" (plus "mobookshop.location.city" and
 * "mobookshop.location.cityCode"), or a failure (error code FAILURE_NO_FIX) when the coordinates
 * are not set.
 */
public class AMapLocationClient {

    /** Error code of the answer when the device has no fix. */
    public static final int FAILURE_NO_FIX = 6;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener mListener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void startLocation() {
        String latitude = System.getProperty("mobookshop.location.latitude");
        String longitude = System.getProperty("mobookshop.location.longitude");
        final AMapLocation location;
        if (latitude == null || longitude == null) {
            location = new AMapLocation(FAILURE_NO_FIX, "no location fix: mobookshop.location.latitude/longitude not set");
        } else {
            location = new AMapLocation(Double.parseDouble(latitude), Double.parseDouble(longitude),
                    System.getProperty("mobookshop.location.city", ""),
                    System.getProperty("mobookshop.location.cityCode", ""));
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onLocationChanged(location);
                }
            }
        });
    }

    /**
     * Drops fixes not yet delivered.
     */
    public void stopLocation() {
        mMainHandler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        mListener = null;
    }
}
