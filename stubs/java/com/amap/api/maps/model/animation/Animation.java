package com.amap.api.maps.model.animation;

import android.animation.ValueAnimator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.amap.api.maps.model.Marker;

/**
 * Stand-in for the AMap map SDK's marker animation: runs over its duration on the main looper,
 * with its interpolator, and applies each frame to the marker.
 */
public abstract class Animation {

    private long mDuration = 250;
    private Interpolator mInterpolator = new LinearInterpolator();

    public void setDuration(long duration) {
        mDuration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator;
    }

    /**
     * Used by Marker.startAnimation.
     */
    public void start(final Marker marker) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(mDuration);
        animator.setInterpolator(mInterpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                apply(marker, (float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    /**
     * Applies the frame at progress (0 at the start, 1 at the end; beyond while overshooting).
     */
    abstract void apply(Marker marker, float progress);
}
