/*
 * Gates entry to the app on network access and runtime permissions, and passes the device location
 * to storage and a background service. onCreate sends the push registration ID and starts the
 * new-version lookup. onResume repeats the connectivity check and permission request until
 * mPermissionGranted is set. PermissionGen routes the system's answer through
 * onRequestPermissionsResult to the success or fail handler for code 100. Success waits three
 * seconds, then opens Home and closes this screen; failure closes it at once.
 */
package com.tortevia.mobookshop.app.main;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import cn.jpush.android.api.JPushInterface;

import com.tortevia.library.utils.InternetUtils;
import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.business.update.action.NewVersionInfoAction;
import com.tortevia.mobookshop.app.BaseActivity;
import com.tortevia.mobookshop.config.Storage;
import com.tortevia.mobookshop.data.DataClient;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * Splash screen. Each time it resumes, until the permissions are granted, it checks connectivity,
 * then asks for permissions under request code 100 and starts location. HomeActivity opens only
 * after the permissions are granted.
 */
public class StartActivity extends BaseActivity {

    /**
     * Set only by onPermissionSuccess and never cleared, so it lasts for this activity instance; a
     * recreated instance starts at false and checks again.
     */
    private boolean mPermissionGranted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The push registration ID is sent as soon as the screen is created, and
        // onPermissionSuccess sends it a second time.
        DataClient.push(StartActivity.this).putID(JPushInterface.getRegistrationID(StartActivity.this));
        NewVersionInfoAction.getNewVersionInfo(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs again after returning from system settings, so the connectivity check and
        // the permission request repeat every time this screen comes back, until they are granted:
        // the permission dialog's own pause and resume must not open Home a second time.
        if (mPermissionGranted) {
            return;
        }
        if (InternetUtils.isConnect(this)) {
            // The request is asynchronous: its answer comes back through
            // onRequestPermissionsResult, and startLocation runs right after the request is sent,
            // without waiting for that answer.
            PermissionGen.with(this).addRequestCode(100).permissions(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.CAMERA
            ).request();

            startLocation();
        } else {
            // With no connection, a dialog ("network unreachable, check the connection") offers
            // Cancel, which closes this screen, or OK, which opens system Settings; touching
            // outside the dialog does not dismiss it.
            AlertDialog.Builder builder = new AlertDialog.Builder(that);
            builder.setMessage("网络无法访问，请检查网络连接!");
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    enterSettings();
                    dialog.dismiss();
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
        }
    }

    @PermissionSuccess(requestCode = 100)
    public void onPermissionSuccess() {
        // Set before the delayed post, so an onResume that fires during the wait returns early
        // instead of asking again.
        mPermissionGranted = true;
        DataClient.push(StartActivity.this).putID(JPushInterface.getRegistrationID(StartActivity.this));
        // The Handler binds to the main thread's looper, so after 3000 ms Home opens and this
        // screen finishes on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                HomeActivity.start(StartActivity.this);
                finish();
            }
        }, 3000);
    }

    @PermissionFail(requestCode = 100)
    public void onPermissionFail() {
        // A denial on the code-100 request closes the splash screen without opening Home.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionGen matches the request code and calls the method annotated for code 100 as
        // success or fail; without this forwarding neither handler runs.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onLocationSuccess(String cityCode, String cityName, double latitude, double longitude) {
        // Runs the base handling first, then saves the city name and code to Storage, hands the
        // full fix to DataClient and starts MainService for the city code.
        super.onLocationSuccess(cityCode, cityName, latitude, longitude);
        Storage.withLocation().setCityName(cityName);
        Storage.withLocation().setCityCode(cityCode);
        DataClient.location(StartActivity.this).putData(cityName, cityCode, latitude, longitude);
        MainService.start(this,cityCode);
    }

    private void enterSettings() {
        // ACTION_SETTINGS opens the top-level system Settings screen, not a network page.
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        startActivity(intent);
    }

    /**
     * 开启启动页
     *
     * @param activity
     */
    public static final void start(Activity activity) {
        Intent intent = new Intent(activity, StartActivity.class);
        activity.startActivity(intent);
    }
}
