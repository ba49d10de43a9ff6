/*
 * Persists small pieces of app state in Android SharedPreferences: user identity, the latest
 * version record, advertisement data and a silent-mode switch, plus a location held only in memory
 * for the whole process. Generic get and put helpers wrap single values and save with apply, while
 * the static read and write methods open a named preferences file on each call and save with
 * commit. Those methods store the opened file and editor in the shared static fields sf and
 * editor, overwriting whatever the previous call left there. User data and the switch state share
 * one file, and ads are kept in two separate files by two different code paths.
 */
package com.tortevia.mobookshop.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.tortevia.mobookshop.business.update.response.NewVersionResponseData;
import com.tortevia.mobookshop.business.user.model.User;
import com.tortevia.mobookshop.entities.model.AdvertisementModel;

import java.util.List;

/**
 * Utilities ,to save something into SharePreferences.
 */
@Deprecated
public class Storage {

    private static MyLocation myLocation;
    /**
     * Reassigned by every static read and write method below, so it points at whichever file was
     * opened most recently.
     */
    public static SharedPreferences sf = null;

    public static SharedPreferences.Editor editor;

    public static final String getString(SharedPreferences sp, String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background, so the
     * method returns before the value is on disk.
     */
    public static final void putString(SharedPreferences sharedPreferences, String key, String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static final void putLong(SharedPreferences sharedPrefs, String key, long value) {
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static final void putBoolean(SharedPreferences sharedPrefs, String key, boolean value) {
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static final boolean getBoolean(SharedPreferences sharedPrefs, String key, boolean defaultValue) {
        return sharedPrefs.getBoolean(key, defaultValue);
    }

    public static final long getLong(SharedPreferences sharedPrefs, String key, long defaultValue) {
        return sharedPrefs.getLong(key, defaultValue);
    }

    //关于位置的操作都一律写在这里

    public static final MyLocation withLocation() {
        // Created lazily on first use and then reused; the location lives only in memory and is
        // lost when the process ends.
        if (myLocation == null) {
            myLocation = new MyLocation();
        }
        return myLocation;
    }

    public static final AdsInfoStorage withAds(Context context) {
        // Each call builds a new wrapper, but every wrapper opens the same _ads_info file, so they
        // all see one shared list.
        return new AdsInfoStorage(context);
    }

    public static class AdsInfoStorage {
        private static final String SPF_ADS_INFO = "_ads_info";
        private static final String ADS = "_ads";
        private SharedPreferences.Editor editor;
        private SharedPreferences sharedPreferences;

        public AdsInfoStorage(Context context) {
            sharedPreferences = context.getSharedPreferences(SPF_ADS_INFO, Context.MODE_PRIVATE);
        }

        public void putAds(List<AdvertisementModel> ads) {
            // The whole list is serialized to one JSON string that replaces any list saved before.
            String val = JSON.toJSONString(ads);
            putString(sharedPreferences, ADS, val);
        }

        public List<AdvertisementModel> getAds() {
            // Falls back to an empty JSON array, so with nothing saved the result is an empty list
            // rather than null.
            String json = getString(sharedPreferences, ADS, "[]");
            return JSON.parseArray(json, AdvertisementModel.class);
        }
    }

    public static class MyLocation {
        private double lat;
        private double lng;
        private String cityCode;
        private String cityName;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }
    }

    //用户信息保存
    public static final String USER_INFO = "user_info";
    public static final String VERSIONUPDATE_INFO = "versionupdate_info";
    public static final String ADVERTISEMENT_INFO = "advertisement_info";

    public static void writeUserInfo(Context context, User user) {
        // commit writes synchronously and blocks until the values reach disk; user must be
        // non-null, since its getters are called directly.
        sf = context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE);
        editor = sf.edit();
        editor.putString("userID", user.getUserID());
        editor.putString("userAccount", user.getUserAccount());
        editor.putString("userCity", user.getUserCity());
        editor.commit();
    }

    //读取用户信息
    public static User readUserInfo(Context context) {
        sf = context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE);
        // Never returns null: if nothing was saved, the returned User has all three fields null.
        User user = new User();
        user.setUserID(sf.getString("userID", null));
        user.setUserAccount(sf.getString("userAccount", null));
        user.setUserCity(sf.getString("userCity", null));
        return user;
    }

    //存储全局版本信息
    public static void writeNewVersion(Context context, NewVersionResponseData versionInfo) {
        sf = context.getSharedPreferences(VERSIONUPDATE_INFO, Context.MODE_PRIVATE);
        editor = sf.edit();
        // A null record wipes every key in the version file, not only the version keys, because
        // clear applies to the whole file.
        if(versionInfo == null){
            editor.clear();
        }else{
            editor.putString("versionNo", versionInfo.getVersionNo());
            editor.putString("versionDate", versionInfo.getVersionDate());
            editor.putInt("isForceUpdate", versionInfo.getIsForceUpdate());
            editor.putString("versionDesc", versionInfo.getVersionDesc());
            editor.putInt("versionFileSize", versionInfo.getVersionFileSize());
            editor.putString("versionFileUrl", versionInfo.getVersionFileUrl());
            editor.putString("versionPicOne", versionInfo.getVersionPicOne());
            editor.putString("versionPicTwo", versionInfo.getVersionPicTwo());
            editor.putString("versionPicThree", versionInfo.getVersionPicThree());
            editor.putString("validTimeBeg", versionInfo.getValidTimeBeg());
            editor.putString("validTimeEnd", versionInfo.getValidTimeEnd());
        }
        editor.commit();
    }

    //读取全局版本信息
    public static NewVersionResponseData readNewVersionInfo(Context context) {
        sf = context.getSharedPreferences(VERSIONUPDATE_INFO, Context.MODE_PRIVATE);
        NewVersionResponseData versionInfo = new NewVersionResponseData();
        versionInfo.setVersionNo(sf.getString("versionNo", null));
        versionInfo.setVersionDate(sf.getString("versionDate", null));
        // Missing keys get defaults: strings become null, file size 0 and the force flag 1, so
        // after a clear the returned record still has isForceUpdate equal to 1.
        versionInfo.setIsForceUpdate(sf.getInt("isForceUpdate", 1));
        versionInfo.setVersionDesc(sf.getString("versionDesc", null));
        versionInfo.setVersionFileSize(sf.getInt("versionFileSize", 0));
        versionInfo.setVersionFileUrl(sf.getString("versionFileUrl", null));
        versionInfo.setVersionPicOne(sf.getString("versionPicOne", null));
        versionInfo.setVersionPicTwo(sf.getString("versionPicTwo", null));
        versionInfo.setVersionPicThree(sf.getString("versionPicThree", null));
        versionInfo.setValidTimeBeg(sf.getString("validTimeBeg", null));
        versionInfo.setValidTimeEnd(sf.getString("validTimeEnd", null));
        return versionInfo;
    }

    //存储ads数据
    public static void writeSpAdsData(Context context, String infoData) {
        // Uses a different file and key from AdsInfoStorage, so data written here is not visible
        // through getAds, and the reverse.
        sf = context.getSharedPreferences(ADVERTISEMENT_INFO, Context.MODE_PRIVATE);
        editor = sf.edit();
        editor.putString("advertisement", infoData);
        editor.commit();

    }

    //读取ads数据
    public static String readSpAdsData(Context context) {
        sf = context.getSharedPreferences(ADVERTISEMENT_INFO, Context.MODE_PRIVATE);
        // Defaults to the text of an empty JSON array when nothing was stored.
        return sf.getString("advertisement", "[]");
    }

    //设置 switch 的状态
    public static void writeSwitchStatus(Context context, Boolean isSilent) {
        // Shares the user_info file with writeUserInfo; isSilent is unboxed, so passing null
        // throws NullPointerException.
        sf = context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE);
        editor = sf.edit();
        editor.putBoolean("isSilent", isSilent);
        editor.commit();
    }

    //switch 的状态
    public static boolean readSwitchStatus(Context context) {
        sf = context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE);
        // Reads true until the switch state is first written.
        return sf.getBoolean("isSilent", true);
    }
}
