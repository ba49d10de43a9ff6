package com.amap.api.maps.model;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.amap.api.maps.model.animation.Animation;

/**
 * Stand-in for the AMap map SDK's marker: an icon at a position, drawn by the map stand-in with
 * its bottom centre on the position, and scaled by its animation.
 */
public class Marker {

    private final View mMapView;
    private final LatLng mPosition;
    private final BitmapDescriptor mIcon;
    private Drawable mDrawable;
    private float mScaleX = 1f;
    private float mScaleY = 1f;
    private Animation mAnimation;

    public Marker(MarkerOptions options, View mapView) {
        mMapView = mapView;
        mPosition = options.getPosition();
        mIcon = options.getIcon();
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public void setAnimation(Animation animation) {
        mAnimation = animation;
    }

    public boolean startAnimation() {
        if (mAnimation == null) {
            return false;
        }
        mAnimation.start(this);
        return true;
    }

    /**
     * Used by the animation stand-ins for each frame.
     */
    public void setScale(float scaleX, float scaleY) {
        mScaleX = scaleX;
        mScaleY = scaleY;
        mMapView.invalidate();
    }

    /**
     * Used by the map stand-in: draws the icon with its bottom centre at (x, y).
     */
    public void draw(Canvas canvas, float x, float y) {
        if (mDrawable == null) {
            mDrawable = mIcon.getDrawable(mMapView.getContext());
        }
        int width = mDrawable.getIntrinsicWidth();
        int height = mDrawable.getIntrinsicHeight();
        mDrawable.setBounds(Math.round(x - width / 2f), Math.round(y - height), Math.round(x + width / 2f), Math.round(y));
        canvas.save();
        canvas.scale(mScaleX, mScaleY, x, y);
        mDrawable.draw(canvas);
        canvas.restore();
    }
}
