package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

/**
 * Stand-in for the AMap map SDK's camera change: a new zoom level around the same centre.
 */
public class CameraUpdate {

    private final float mZoom;

    CameraUpdate(float zoom) {
        mZoom = zoom;
    }

    CameraPosition apply(CameraPosition current) {
        return new CameraPosition(current.target, mZoom);
    }
}
