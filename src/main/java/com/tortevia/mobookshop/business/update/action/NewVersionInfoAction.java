package com.tortevia.mobookshop.business.update.action;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tortevia.library.network.callback.ResponseCallback;
import com.tortevia.mobookshop.business.update.response.NewVersionResponseData;
import com.tortevia.mobookshop.config.Storage;
import com.tortevia.mobookshop.httpapi.SysParameterApi;

/**
 * Fetches the newest version's info and stores it, where DownLoadNewVersionAction reads it.
 */
public class NewVersionInfoAction {

    /**
     * Asynchronous; on failure the stored info stays as it was. Only the application context is
     * kept while the request runs.
     */
    public static void getNewVersionInfo(Context context) {
        final Context appContext = context.getApplicationContext();
        SysParameterApi.getInstance().getNewVersion(appContext, new ResponseCallback() {
            @Override
            public void onSuccess(String decode) {
                NewVersionResponseData data = JSON.parseObject(decode, NewVersionResponseData.class);
                Storage.writeNewVersion(appContext, data);
            }
        });
    }
}
