package com.amap.api.maps.model.animation;

import com.amap.api.maps.model.Marker;

/**
 * Stand-in for the AMap map SDK's marker scale animation: scales the marker from one size to
 * another around its anchor.
 */
public class ScaleAnimation extends Animation {

    private final float mFromX;
    private final float mToX;
    private final float mFromY;
    private final float mToY;

    public ScaleAnimation(float fromX, float toX, float fromY, float toY) {
        mFromX = fromX;
        mToX = toX;
        mFromY = fromY;
        mToY = toY;
    }

    @Override
    void apply(Marker marker, float progress) {
        marker.setScale(mFromX + (mToX - mFromX) * progress, mFromY + (mToY - mFromY) * progress);
    }
}
