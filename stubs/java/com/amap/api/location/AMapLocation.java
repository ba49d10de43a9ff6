package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for the AMap location SDK's fix: a Location with the city and city code, or an error
 * code other than 0 when no fix was made.
 */
public class AMapLocation extends Location {

    private final int mErrorCode;
    private final String mErrorInfo;
    private final String mCity;
    private final String mCityCode;

    AMapLocation(double latitude, double longitude, String city, String cityCode) {
        super("amap");
        setLatitude(latitude);
        setLongitude(longitude);
        setTime(System.currentTimeMillis());
        mCity = city;
        mCityCode = cityCode;
        mErrorCode = 0;
        mErrorInfo = "success";
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("amap");
        mCity = "";
        mCityCode = "";
        mErrorCode = errorCode;
        mErrorInfo = errorInfo;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorInfo() {
        return mErrorInfo;
    }

    public String getCity() {
        return mCity;
    }

    public String getCityCode() {
        return mCityCode;
    }
}
