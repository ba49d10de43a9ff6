package com.amap.api.maps;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap map SDK's map: keeps the markers and the camera (centre and zoom, on Web
 * Mercator with 256-pixel tiles) and draws them into its MapView. Enabling my-location takes one
 * fix from the location stand-in, shows it, tells the my-location listener and moves the camera
 * there. Camera listeners hear every camera move.
 */
public class AMap {

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    /** Metres per pixel at the equator at zoom 0: the equator's length over one 256-pixel tile. */
    private static final double EQUATOR_METRES_PER_PIXEL = 2 * Math.PI * 6378137 / 256;

    private final MapView mMapView;
    private final UiSettings mUiSettings = new UiSettings();
    private final List<Marker> mMarkers = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Before any move the camera shows Beijing, at city level. */
    private CameraPosition mCamera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f);
    private MyLocationStyle mMyLocationStyle = new MyLocationStyle();
    private Location mMyLocation;
    private AMapLocationClient mLocationClient;
    private OnMapLoadedListener mOnMapLoadedListener;
    private OnMyLocationChangeListener mOnMyLocationChangeListener;
    private OnCameraChangeListener mOnCameraChangeListener;

    AMap(MapView mapView) {
        mMapView = mapView;
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mOnMapLoadedListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        mOnMyLocationChangeListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        mOnCameraChangeListener = listener;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        mMyLocationStyle = style;
        mMapView.invalidate();
    }

    public MyLocationStyle getMyLocationStyle() {
        return mMyLocationStyle;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (!enabled) {
            if (mLocationClient != null) {
                mLocationClient.stopLocation();
            }
            mMyLocation = null;
            mMapView.invalidate();
            return;
        }
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(mMapView.getContext());
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    // A failed fix is only logged here and never reaches the my-location listener.
                    // The AMap SDK still calls onMyLocationChange on a failure, with the error
                    // code in the Location's extras.
                    if (location.getErrorCode() != 0) {
                        Log.w("AMap", "my location failed: " + location.getErrorInfo());
                        return;
                    }
                    mMyLocation = location;
                    if (mOnMyLocationChangeListener != null) {
                        mOnMyLocationChangeListener.onMyLocationChange(location);
                    }
                    changeCamera(new CameraPosition(new LatLng(location.getLatitude(), location.getLongitude()), mCamera.zoom));
                }
            });
        }
        mLocationClient.startLocation();
    }

    public void moveCamera(CameraUpdate update) {
        changeCamera(update.apply(mCamera));
    }

    public CameraPosition getCameraPosition() {
        return mCamera;
    }

    /**
     * Ground metres one screen pixel spans at the camera's centre and zoom.
     */
    public float getScalePerPixel() {
        return (float) (EQUATOR_METRES_PER_PIXEL * Math.cos(Math.toRadians(mCamera.target.latitude)) / Math.pow(2, mCamera.zoom));
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, mMapView);
        mMarkers.add(marker);
        mMapView.invalidate();
        return marker;
    }

    /**
     * Removes all markers, and the my-location mark too unless it is to be kept.
     */
    public void clear(boolean isKeepMyLocationOverlay) {
        mMarkers.clear();
        if (!isKeepMyLocationOverlay) {
            mMyLocation = null;
        }
        mMapView.invalidate();
    }

    /**
     * The markers whose position lies inside the map view at the current camera.
     */
    public List<Marker> getMapScreenMarkers() {
        List<Marker> onScreen = new ArrayList<>();
        for (Marker marker : mMarkers) {
            PointF point = toScreen(marker.getPosition());
            if (point.x >= 0 && point.x <= mMapView.getWidth() && point.y >= 0 && point.y <= mMapView.getHeight()) {
                onScreen.add(marker);
            }
        }
        return onScreen;
    }

    void onLoaded() {
        if (mOnMapLoadedListener != null) {
            mOnMapLoadedListener.onMapLoaded();
        }
    }

    void restoreCamera(CameraPosition camera) {
        mCamera = camera;
    }

    void destroy() {
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    private void changeCamera(CameraPosition camera) {
        mCamera = camera;
        mMapView.invalidate();
        if (mOnCameraChangeListener != null) {
            mOnCameraChangeListener.onCameraChange(camera);
            mOnCameraChangeListener.onCameraChangeFinish(camera);
        }
    }

    /**
     * Draws the plain ground, the markers, the my-location mark and the scale bar.
     */
    void draw(Canvas canvas) {
        canvas.drawColor(Color.rgb(242, 239, 233));
        for (Marker marker : mMarkers) {
            PointF point = toScreen(marker.getPosition());
            marker.draw(canvas, point.x, point.y);
        }
        if (mMyLocation != null) {
            drawMyLocation(canvas, toScreen(new LatLng(mMyLocation.getLatitude(), mMyLocation.getLongitude())));
        }
        if (mUiSettings.isScaleControlsEnabled()) {
            drawScaleBar(canvas);
        }
    }

    private void drawMyLocation(Canvas canvas, PointF point) {
        Drawable icon = mMyLocationStyle.getMyLocationIcon() != null
                ? mMyLocationStyle.getMyLocationIcon().getDrawable(mMapView.getContext()) : null;
        float radius = icon != null ? Math.max(icon.getIntrinsicWidth(), icon.getIntrinsicHeight()) : 24;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mMyLocationStyle.getRadiusFillColor());
        canvas.drawCircle(point.x, point.y, radius, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mMyLocationStyle.getStrokeWidth());
        mPaint.setColor(mMyLocationStyle.getStrokeColor());
        canvas.drawCircle(point.x, point.y, radius, mPaint);
        if (icon != null) {
            int halfWidth = icon.getIntrinsicWidth() / 2;
            int halfHeight = icon.getIntrinsicHeight() / 2;
            icon.setBounds(Math.round(point.x) - halfWidth, Math.round(point.y) - halfHeight,
                    Math.round(point.x) + halfWidth, Math.round(point.y) + halfHeight);
            icon.draw(canvas);
        }
    }

    /**
     * A 100-pixel bar at the bottom left, labelled with the ground distance it spans.
     */
    private void drawScaleBar(Canvas canvas) {
        float density = mMapView.getResources().getDisplayMetrics().density;
        float left = 12 * density;
        float bottom = mMapView.getHeight() - 12 * density;
        long metres = Math.round(100 * getScalePerPixel());
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * density);
        mPaint.setColor(Color.DKGRAY);
        canvas.drawLine(left, bottom, left + 100, bottom, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(12 * density);
        canvas.drawText(metres >= 1000 ? metres / 1000f + " km" : metres + " m", left, bottom - 4 * density, mPaint);
    }

    /**
     * Screen pixel of a coordinate: its Web Mercator offset from the camera centre, at the
     * camera's zoom, from the view's middle.
     */
    private PointF toScreen(LatLng position) {
        double worldSize = 256 * Math.pow(2, mCamera.zoom);
        double x = (mercatorX(position.longitude) - mercatorX(mCamera.target.longitude)) * worldSize;
        double y = (mercatorY(position.latitude) - mercatorY(mCamera.target.latitude)) * worldSize;
        return new PointF((float) (mMapView.getWidth() / 2.0 + x), (float) (mMapView.getHeight() / 2.0 + y));
    }

    private static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
