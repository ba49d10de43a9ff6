/*
 * Caches the system parameter response as a single JSON string, replaced whole on each putData.
 */
package com.tortevia.mobookshop.data.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.tortevia.mobookshop.data.impl.DataStorage;
import com.tortevia.mobookshop.entities.response.SysParameterResponseData;

public class SysParameterStorage implements DataStorage<SysParameterResponseData, SysParameterResponseData> {

    private static final String SYSPARAMETER = "_app";

    private static final String SYSPARAMETER_JSON = "_json";

    private SharedPreferences mSharedPreferences;

    public SysParameterStorage(Context context) {
        mSharedPreferences = context.getSharedPreferences(SYSPARAMETER, Context.MODE_PRIVATE);
    }

    @Override
    public void putData(SysParameterResponseData data) {
        String json = JSON.toJSONString(data);
        mSharedPreferences.edit().putString(SYSPARAMETER_JSON, json).apply();
    }

    @Override
    public SysParameterResponseData getData() {
        // Because of the "{}" default, getData returns an object with default field values, not
        // null, before anything has been stored.
        String json = mSharedPreferences.getString(SYSPARAMETER_JSON, "{}");
        return JSON.parseObject(json, SysParameterResponseData.class);
    }
}
