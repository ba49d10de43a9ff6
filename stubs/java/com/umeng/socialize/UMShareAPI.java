package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the Umeng share SDK's entry point. isInstall asks the package manager for the
 * platform's app. getPlatformInfo answers with the account this stand-in holds for the platform,
 * read from a properties file (system property "mobookshop.umeng.accounts", default
 * "stubs/umeng-accounts.properties"; keys "<SHARE_MEDIA name>.<field>", e.g. "WEIXIN.uid"), or
 * with onError when the file holds none.
 */
public class UMShareAPI {

    private static final String TAG = "UMShare";
    /** The action reported with a profile answer. */
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(platform.getAppPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final String path = System.getProperty("mobookshop.umeng.accounts", "stubs/umeng-accounts.properties");
        Map<String, String> account = null;
        Throwable error = null;
        try {
            account = readAccount(path, platform);
            if (account == null) {
                error = new Throwable("No " + platform + " account in " + path);
            }
        } catch (IOException e) {
            error = e;
        }
        if (Config.DEBUG) {
            Log.d(TAG, "profile of " + platform + ": " + (account != null ? account : error));
        }
        final Map<String, String> answer = account;
        final Throwable failure = error;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (answer != null) {
                    listener.onComplete(platform, ACTION_GET_PROFILE, answer);
                } else {
                    listener.onError(platform, ACTION_GET_PROFILE, failure);
                }
            }
        });
    }

    /**
     * Platform apps would hand their answers back through here; in this stand-in every answer is
     * delivered directly, so nothing is waiting for a result.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * The fields under "<platform>." in the file, without the prefix, or null when there are none.
     */
    private static Map<String, String> readAccount(String path, SHARE_MEDIA platform) throws IOException {
        Properties properties = new Properties();
        Reader reader = new InputStreamReader(new FileInputStream(path), "UTF-8");
        try {
            properties.load(reader);
        } finally {
            reader.close();
        }
        String prefix = platform.name() + ".";
        Map<String, String> account = new HashMap<>();
        for (String key : properties.stringPropertyNames()) {
            if (key.startsWith(prefix)) {
                account.put(key.substring(prefix.length()), properties.getProperty(key));
            }
        }
        return account.isEmpty() ? null : account;
    }
}
