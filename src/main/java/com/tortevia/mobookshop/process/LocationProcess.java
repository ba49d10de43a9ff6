/*
 * Wraps one AMap location client. The constructor creates the client and registers this object as
 * its listener. startLocation and stopLocation pass straight through, and each callback becomes
 * either a success carrying city and coordinates or a failure. Set the listener before starting,
 * because results that arrive with no listener are dropped.
 */
package com.tortevia.mobookshop.process;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.tortevia.library.log.Log;

/**
 * Gets the device location through the AMap location client, one fix per startLocation, and hands
 * it to the listener on the main thread as city code, city name and coordinates.
 */
public class LocationProcess implements AMapLocationListener {

    public interface OnLocationListener {
        void onLocationSuccess(String cityCode, String city, double lat, double lon);

        void onLocationFailure();
    }

    private AMapLocationClient mLocationClient;
    private OnLocationListener mOnLocationListener;

    public LocationProcess(Context context) {
        mLocationClient = new AMapLocationClient(context);
        mLocationClient.setLocationListener(this);
    }

    public void setOnLocationListener(OnLocationListener listener) {
        mOnLocationListener = listener;
    }

    public void startLocation() {
        mLocationClient.startLocation();
    }

    public void stopLocation() {
        mLocationClient.stopLocation();
    }

    public void onDestroy() {
        mLocationClient.onDestroy();
        // Clearing the listener makes any callback that still arrives after destruction return
        // early at the null check.
        mOnLocationListener = null;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (mOnLocationListener == null) {
            return;
        }
        // An error code of 0 is AMap's success value. Any other code is logged together with its
        // error text and reported as a failure.
        if (location.getErrorCode() == 0) {
            mOnLocationListener.onLocationSuccess(location.getCityCode(), location.getCity(), location.getLatitude(), location.getLongitude());
        } else {
            Log.v(getClass(), "location failed: " + location.getErrorCode() + " " + location.getErrorInfo());
            mOnLocationListener.onLocationFailure();
        }
    }
}
