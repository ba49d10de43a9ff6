/*
 * Gives callers one static entry point to the app's local stores. Each method builds a fresh
 * wrapper over a named private SharedPreferences file. Because the data lives in that file rather
 * than in the wrapper, separate instances see the same values. The nested Location store keeps one
 * LocationModel, serialized with fastjson under a single key, so each putData replaces the
 * previous location entirely.
 */
package com.tortevia.mobookshop.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.tortevia.mobookshop.data.storage.AdvertisementStorage;
import com.tortevia.mobookshop.data.storage.PushStorage;
import com.tortevia.mobookshop.data.storage.SysParameterStorage;
import com.tortevia.mobookshop.data.storage.UserStorage;
import com.tortevia.mobookshop.entities.model.LocationModel;

public class DataClient {

    public static final UserStorage user(Context context) {
        return new UserStorage(context);
    }

    public static final PushStorage push(Context context) {
        return new PushStorage(context);
    }

    public static final SysParameterStorage sysParameter(Context context) {
        return new SysParameterStorage(context);
    }

    public static final Location location(Context context) {
        return new Location(context);
    }

    public static final AdvertisementStorage advertisement(Context context) {
        return new AdvertisementStorage(context);
    }

    public static class Location {

        private static final String LOCATION = "_location";

        private static final String LOCATION_JSON = "_json";

        private SharedPreferences mSharedPreferences;

        public Location(Context context) {
            mSharedPreferences = context.getSharedPreferences(LOCATION, Context.MODE_PRIVATE);
        }

        public LocationModel getData() {
            String json = mSharedPreferences.getString(LOCATION_JSON, "");
            return JSON.parseObject(json, LocationModel.class);
        }

        /**
         * Builds the model from the four arguments and overwrites the stored JSON. apply updates
         * the in-memory preferences at once and writes to disk in the background, so a getData
         * call right after already sees the new location.
         */
        public void putData(String name, String code, double lat, double lng) {
            LocationModel model = new LocationModel();
            model.setCityCode(code);
            model.setCityName(name);
            model.setLat(lat);
            model.setLng(lng);
            String json = JSON.toJSONString(model);
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putString(LOCATION_JSON, json);
            editor.apply();
        }
    }
}
