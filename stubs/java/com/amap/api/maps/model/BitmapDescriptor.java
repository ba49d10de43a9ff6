package com.amap.api.maps.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * Stand-in for the AMap map SDK's marker and location icon: an app resource, drawn by the map
 * stand-in.
 */
public class BitmapDescriptor {

    private final int mResId;

    BitmapDescriptor(int resId) {
        mResId = resId;
    }

    /**
     * The icon as a drawable, for the map stand-in to draw.
     */
    public Drawable getDrawable(Context context) {
        return ContextCompat.getDrawable(context, mResId);
    }
}
