/*
 * Shows a map centred on the user and, after every finished camera move, asks the server for the
 * book cabinets around the map centre, drawing them as markers. onCreate fetches system
 * parameters, starts the update download and advertisement dialog, configures the map and pins the
 * anchor image to the map centre. The base class's location result is stored in DataClient and
 * triggers an automatic login. Separately, the map's own location listener sets isLocationSuccess,
 * which gates every cabinet query. onResume shows the sell-number icon and the borrowed-book
 * counter from the login state, and the MapView is given each lifecycle callback it needs.
 */
package com.tortevia.mobookshop.app.main;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.tortevia.library.log.Log;
import com.tortevia.library.network.callback.ResponseCallback;
import com.tortevia.library.utils.ToastUtils;
import com.tortevia.library.utils.ViewUtils;
import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.BaseActivity;
import com.tortevia.mobookshop.app.book.rentbook.BookScannerActivity;
import com.tortevia.mobookshop.app.book.returnbook.CurrentBorrowBooksActivity;
import com.tortevia.mobookshop.app.personcenter.PersonCenterActivity;
import com.tortevia.mobookshop.app.recharge.MySellNumberActivity;
import com.tortevia.mobookshop.business.update.action.DownLoadNewVersionAction;
import com.tortevia.mobookshop.data.DataClient;
import com.tortevia.mobookshop.dialog.AdvertisementDialog;
import com.tortevia.mobookshop.dialog.LoginTipDialog;
import com.tortevia.mobookshop.entities.model.AdvertisementModel;
import com.tortevia.mobookshop.entities.model.LocationModel;
import com.tortevia.mobookshop.entities.response.LoginResponseData;
import com.tortevia.mobookshop.entities.response.QueryBookCabinInfoResponseData;
import com.tortevia.mobookshop.entities.response.SysParameterResponseData;
import com.tortevia.mobookshop.httpapi.LoginApi;
import com.tortevia.mobookshop.httpapi.RentBookApi;
import com.tortevia.mobookshop.httpapi.SysParameterApi;
import com.tortevia.mobookshop.view.CountFloatingActionButton;
import com.tortevia.mobookshop.view.ScanView;

import java.util.List;

public class HomeActivity extends BaseActivity implements AMap.OnMapLoadedListener {
    @BindView(R.id.home_toolbar)
    Toolbar mHomeToolbar;
    @BindView(R.id.home_mapview)
    MapView mHomeMapView;
    @BindView(R.id.fab_loading)
    FloatingActionButton mLoadingFab;
    @BindView(R.id.fab_rentbook)
    CountFloatingActionButton mRentBookFab;
    @BindView(R.id.anchor_imageview)
    ImageView mAnchorImage;
    @BindView(R.id.sell_number_image)
    ImageView mSellNumberImage;
    @BindView(R.id.scan_view)
    ScanView mScanView;

    private AlertDialog mNetErrorDialog;
    private LoginTipDialog mLoginTipDialog;
    private AMap aMap;
    private MyLocationStyle myLocationStyle;
    /**
     * Alpha 180 of 255 makes the accuracy-circle border about 70% opaque; FILL_COLOR's alpha of 10
     * leaves the circle almost transparent.
     */
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);
    private boolean isLocationSuccess = false;

    /**
     * Zoom level applied once in onMapLoaded; later zoom changes come from the user.
     */
    private float mZoomScan = 14f;
    /**
     * Incremented for each query and captured by that query's callback, so a callback can compare
     * its own number with this one.
     */
    private int mMarkerQuery; // the newest cabinet query; replies to older ones are dropped

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        //获取系统参数
        getSysParameter();
        //动画
        mLoadingAnimation = new RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        // A full turn about the view's own centre every 800 ms, repeated without end at constant
        // speed; it spins on mLoadingFab while a cabinet query runs.
        mLoadingAnimation.setDuration(800);
        mLoadingAnimation.setRepeatCount(RotateAnimation.INFINITE);
        mLoadingAnimation.setInterpolator(new LinearInterpolator());

        // The toolbar's navigation icon opens the personal centre screen.
        mHomeToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonCenterActivity.start(HomeActivity.this);
            }
        });

        // Runs before setupMap, so the update check and advertisement dialog start even before the
        // map exists.
        initTask();

        setupMap(savedInstanceState);

        // Posted so it runs after layout, when both measured heights are known. Example: a 1000 px
        // map and an 80 px anchor give topMargin 420, so the anchor's bottom edge sits at y = 500,
        // the map centre that camera queries use.
        mAnchorImage.post(new Runnable() {
            @Override
            public void run() {
                int originTop = mHomeMapView.getMeasuredHeight() / 2 - mAnchorImage.getMeasuredHeight();
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mAnchorImage.getLayoutParams();
                params.topMargin = originTop;
                mAnchorImage.requestLayout();
            }
        });

        startLocation();

        // Starts hidden; onResume decides whether to show it from the stored reading-book count.
        mRentBookFab.hide();
    }

    /**
     * MapView.onCreate must receive the saved state before getMap is used. The null check means
     * the style and listeners are set only once per activity instance.
     */
    private void setupMap(Bundle savedInstanceState) {
        mHomeMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mHomeMapView.getMap();
            myLocationStyle = new MyLocationStyle();
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                    .fromResource(R.drawable.gps_point));// 设置小蓝点的图标
            myLocationStyle.strokeColor(STROKE_COLOR);// 设置圆形的边框颜色
            myLocationStyle.strokeWidth(2);// 设置圆形的边框粗细
            myLocationStyle.radiusFillColor(FILL_COLOR);// 设置圆形的填充颜色
            myLocationStyle.interval(2000); //设置定位的时间间距(毫秒)
            // The first location fix flips isLocationSuccess, which unblocks getMarkerData. The
            // style is re-read from the map so onMapLoaded changes the map's current style.
            aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
                @Override
                public void onMyLocationChange(Location location) {
                    myLocationStyle = aMap.getMyLocationStyle();
                    isLocationSuccess = true;
                }
            });

            aMap.getUiSettings().setMyLocationButtonEnabled(true);// 显示默认的定位按钮
            aMap.getUiSettings().setScaleControlsEnabled(true);// 控制比例尺控件是否显示
            aMap.setMyLocationStyle(myLocationStyle);
            // Camera-change handling is only installed from onMapLoaded, so no cabinet query can
            // run before the map has loaded.
            aMap.setOnMapLoadedListener(this);
        }
    }

    /**
     * Applies the starting zoom, switches the location style to type 1 and turns on the
     * my-location layer. Only then does it start listening for finished camera moves.
     */
    @Override
    public void onMapLoaded() {
        aMap.moveCamera(CameraUpdateFactory.zoomTo(mZoomScan));
        myLocationStyle.myLocationType(1);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                double lat = cameraPosition.target.latitude;
                double lng = cameraPosition.target.longitude;

                // The search radius is 125 screen pixels expressed in map distance, rounded to a
                // whole number. Example: 2.0 per pixel gives 250, and 2.5 gives 312.5, which
                // rounds to 313.
                getMarkerData(lng, lat, Math.round(125 * aMap.getScalePerPixel()));
            }
        });
    }

    /**
     * Stores the city and coordinates that getMarkerData and autoLogin later read, then logs in
     * again with them.
     */
    @Override
    public void onLocationSuccess(String cityCode, String cityName, double lat, double lng) {
        super.onLocationSuccess(cityCode, cityName, lat, lng);
        DataClient.location(this).putData(cityName, cityCode, lat, lng);
        autoLogin();
    }

    /**
     * Does nothing until the map has reported a location. Without a stored user, the key and phone
     * are sent as empty strings.
     */
    private void getMarkerData(double lng, double lat, int scale) {
        if (isLocationSuccess) {
            String cityName = DataClient.location(this).getData().getCityName();
            String cityCode = DataClient.location(this).getData().getCityCode();
            String userKeyID = "";
            String mobilePhone = "";
            if (getLocalUserData() != null) {
                userKeyID = getLocalUserData().getUserKeyID();
                mobilePhone = getLocalUserData().getMobilePhone();
            }

            // Each finished camera move sends a new query. The previous markers are cleared only
            // when the newest query's response arrives.
            if (isReloadMarker()) {
                // Captures this query's number so its callbacks can tell whether a newer query has
                // started since.
                final int query = ++mMarkerQuery;
                RentBookApi.getInstance().queryBookCabinInfo(this, userKeyID, mobilePhone, cityCode, cityName, lng, lat, scale, new ResponseCallback() {
                    @Override
                    public void onSuccess(String response) {
                        // A stale reply returns before clear, so it never wipes markers drawn by a
                        // newer reply. A reply that parses to null still clears the map and leaves
                        // it without markers.
                        if (query != mMarkerQuery) return;
                        List<QueryBookCabinInfoResponseData> data = JSON.parseArray(response, QueryBookCabinInfoResponseData.class);
                        aMap.clear(true);
                        if (data != null) {
                            for (int i = 0; i < data.size(); i++) {
                                addMarker(data.get(i));
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // Failures are toasted whether or not the query is still the newest.
                        super.onFailure(errorMsg);
                        ToastUtils.showToast(that, errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Only the newest query stops the spinner, so an older query finishing
                        // does not hide it while a newer one is still loading.
                        if (query != mMarkerQuery) return;
                        mLoadingFab.hide();
                        mLoadingAnimation.cancel();
                    }

                    @Override
                    public void onStart() {
                        // Every query start shows the button and restarts the rotation, even when
                        // one is already spinning.
                        super.onStart();
                        mLoadingFab.show();
                        mLoadingFab.startAnimation(mLoadingAnimation);
                    }
                });
            }
        }
    }

    private boolean isReloadMarker() {
        return true;
    }

    /**
     * Runs only with a stored user that has a non-empty key. The coordinates are sent as decimal
     * strings by concatenation. A successful reply overwrites the local user record, and a failure
     * is only logged.
     */
    private void autoLogin() {
        if (getLocalUserData() != null) {
            String keyID = getLocalUserData().getUserKeyID();
            String pushID = DataClient.push(this).getID();
            LocationModel locationModel = DataClient.location(this).getData();
            String cityCode = locationModel.getCityCode();
            String cityName = locationModel.getCityName();
            double lng = locationModel.getLng();
            double lat = locationModel.getLat();
            if (!TextUtils.isEmpty(keyID)) {
                LoginApi.getInstance().autoLogin(this, keyID, cityCode, cityName, lng + "", lat + "", pushID, new ResponseCallback() {
                    @Override
                    public void onSuccess(String response) {
                        LoginResponseData data = JSON.parseObject(response, LoginResponseData.class);
                        updateLocalUserStorage(data);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        super.onFailure(errorMsg);
                        Log.v(this.getClass(), errorMsg);
                    }
                });
            }

        }

    }

    /**
     * Logged-in users go straight to the scanner. Otherwise one tip dialog is created on first use
     * and reused, and the scan view is hidden while it shows and restored when it is dismissed.
     */
    @OnClick(R.id.scan_view)
    void scan() {
        if (isLogin()) {
            BookScannerActivity.start(this);
        } else {
            if (mLoginTipDialog==null) {
                mLoginTipDialog = new LoginTipDialog(this, LOGIN_LOGIN_TIPS_HELP);
                mLoginTipDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        ViewUtils.dismiss(mScanView);
                    }
                });

                mLoginTipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        ViewUtils.show(mScanView);
                    }
                });
            }
            mLoginTipDialog.show();
        }
    }

    @OnClick(R.id.sell_number_image)
    void enterSellNumber(){
        MySellNumberActivity.start(that);
    }

    /**
     * This button is visible only when the user is logged in with a reading-book count above zero,
     * as set in onResume.
     */
    @OnClick(R.id.fab_rentbook)
    void enterCurrentBorrowBook(){
        CurrentBorrowBooksActivity.start(this);
    }

    /**
     * Assigned in onCreate and shared by every query's onStart and onFinish callbacks.
     */
    private RotateAnimation mLoadingAnimation;

    private void initTask() {
        //下载版本
        DownLoadNewVersionAction.downLoadNewVersion(this);
        //显示广告
        showAdvertisementDialog();
    }

    /**
     * Shows only the advertisement that the store selects, or nothing if it returns null. Outside
     * touches do not close it, and on dismiss the store counts one more display under the ad's
     * key.
     */
    private void showAdvertisementDialog() {
        final AdvertisementModel data = DataClient.advertisement(this).getDisplayAdvertisement();
        if (data != null) {
            final AdvertisementDialog dialog = new AdvertisementDialog(this, data.getData());
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    DataClient.advertisement(HomeActivity.this).addTimes(data.getData().getKeyID());
                }
            });
            dialog.show();
        }
    }

    /**
     * Latitude and longitude arrive as strings and are parsed with Double.parseDouble, which
     * throws on non-numeric text. Each marker scales from 0 to full size over 500 ms, and the
     * overshoot interpolator makes it briefly grow past full size before settling.
     */
    private void addMarker(QueryBookCabinInfoResponseData bookCabinInfo) {
        LatLng latLng = new LatLng(Double.parseDouble(bookCabinInfo.getLatitude()), Double.parseDouble(bookCabinInfo.getLongitude()));
        Marker marker = aMap.addMarker(getCabinMarkerOptions(latLng));
        Animation animation = new ScaleAnimation(0, 1, 0, 1);
        animation.setDuration(500);
        animation.setInterpolator(new OvershootInterpolator());
        marker.setAnimation(animation);
        marker.startAnimation();
    }

    private MarkerOptions getCabinMarkerOptions(LatLng latLng) {
        return new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.mobook_location))
                .position(latLng);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHomeMapView.onDestroy();
    }

    /**
     * Visibility is re-evaluated on every resume, so changes from login or borrowing screens
     * appear when the user returns here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // MapView的生命周期与Activity同步
        mHomeMapView.onResume();

        if (isLogin()){
            mSellNumberImage.setVisibility(View.VISIBLE);

            if (getLocalUserData()!=null && getLocalUserData().getReadingBookNum()>0){
                mRentBookFab.show();
                mRentBookFab.setNum(getLocalUserData().getReadingBookNum());
            }
            else {
                mRentBookFab.hide();
            }
        }
        else {
            mRentBookFab.hide();
            mSellNumberImage.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // MapView的生命周期与Activity同步
        mHomeMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // MapView的生命周期与Activity同步，当activity挂起时需调用MapView.onPause()
        mHomeMapView.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Sends two empty strings as parameters and stores the parsed reply through DataClient. No
     * failure callback is overridden here.
     */
    private void getSysParameter(){
        SysParameterApi.getInstance().getSysParameters(this, "", "", new ResponseCallback() {
            @Override
            public void onSuccess(String decode) {
                SysParameterResponseData data = JSON.parseObject(decode,SysParameterResponseData.class);
                DataClient.sysParameter(that).putData(data);
            }
        });
    }


    /**
     * Launches the home screen from any activity without extra data.
     */
    public static final void start(Activity activity) {
        Intent intent = new Intent(activity, HomeActivity.class);
        activity.startActivity(intent);
    }
}
