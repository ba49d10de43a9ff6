package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Stand-in for the Umeng share SDK's share builder. share() reports onStart, then, when the
 * platform's app is not installed, shows the SDK's error tip as a toast and reports onError;
 * otherwise it logs what was shared (tag "UMShare"), keeps it in lastShared, and reports onResult.
 * Callbacks come on the main thread.
 */
public class ShareAction {

    private static final String TAG = "UMShare";

    /** What the last successful share sent, for tests to read; null before any. */
    public static String lastShared;

    private final Activity mActivity;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private SHARE_MEDIA mPlatform;
    private String mText;
    private UMWeb mMedia;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        mText = text;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        mMedia = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public void share() {
        final SHARE_MEDIA platform = mPlatform;
        final UMShareListener listener = mListener;
        final boolean installed = UMShareAPI.get(mActivity).isInstall(mActivity, platform);
        String shared = platform + ": text=" + mText + " " + mMedia;
        if (installed) {
            Log.i(TAG, "shared (app key " + PlatformConfig.getAppKey(platform) + ") " + shared);
            lastShared = shared;
        } else {
            Log.i(TAG, "not shared, " + platform.getAppPackage() + " is not installed: " + shared);
        }
        final String error = "没有安装应用: " + platform;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!installed) {
                    Toast.makeText(mActivity, error, Toast.LENGTH_SHORT).show();
                }
                if (listener == null) {
                    return;
                }
                listener.onStart(platform);
                if (installed) {
                    listener.onResult(platform);
                } else {
                    listener.onError(platform, new Throwable(error));
                }
            }
        });
    }
}
