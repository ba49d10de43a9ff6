package com.amap.api.maps.model;

import android.graphics.Color;

/**
 * Stand-in for the AMap map SDK's my-location style: the icon and the circle the map stand-in
 * draws at the device's fix. The interval and type are kept only: the stand-in locates once each
 * time my-location is enabled and moves the camera to the fix (type 1, locate once).
 */
public class MyLocationStyle {

    private BitmapDescriptor mIcon;
    private int mStrokeColor = Color.BLUE;
    private float mStrokeWidth = 1f;
    private int mRadiusFillColor = Color.argb(40, 0, 0, 255);
    private long mInterval;
    private int mMyLocationType;

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        mIcon = icon;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        mStrokeColor = color;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        mStrokeWidth = width;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        mRadiusFillColor = color;
        return this;
    }

    public MyLocationStyle interval(long interval) {
        mInterval = interval;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        mMyLocationType = type;
        return this;
    }

    public BitmapDescriptor getMyLocationIcon() {
        return mIcon;
    }

    public int getStrokeColor() {
        return mStrokeColor;
    }

    public float getStrokeWidth() {
        return mStrokeWidth;
    }

    public int getRadiusFillColor() {
        return mRadiusFillColor;
    }
}
