package com.amap.api.maps;

/**
 * Stand-in for the AMap map SDK's control settings. The map stand-in draws the scale bar when it
 * is enabled; it draws no my-location button, so that setting is only kept.
 */
public class UiSettings {

    private boolean mMyLocationButtonEnabled;
    private boolean mScaleControlsEnabled;

    public void setMyLocationButtonEnabled(boolean enabled) {
        mMyLocationButtonEnabled = enabled;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        mScaleControlsEnabled = enabled;
    }

    boolean isScaleControlsEnabled() {
        return mScaleControlsEnabled;
    }
}
