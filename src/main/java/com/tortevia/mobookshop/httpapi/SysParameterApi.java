/*
 * Fetches system parameters from the server, either returning a String directly or through a
 * callback, and requests new-version information from a separate version URL. The two
 * getSysParameters overloads build identical "getParameters" requests from a group ID and a
 * parameter ID. They differ only in how the request is sent: executePost's String result is
 * returned to the caller, while post hands the response to the callback. The lazily created
 * singleton is the only shared state.
 */
package com.tortevia.mobookshop.httpapi;

import android.content.Context;

import com.tortevia.library.network.HttpApi;
import com.tortevia.library.network.callback.ResponseCallback;
import com.tortevia.library.network.model.BaseRequestModel;
import com.tortevia.mobookshop.business.update.request.GetVersionsInfoRequestData;
import com.tortevia.mobookshop.entities.request.SysParameterRequestData;

public class SysParameterApi extends HttpApi {

    private static SysParameterApi instance = null;

    /**
     * Used by both parameter calls; getNewVersion posts to Url.VERSION instead.
     */
    private static final String URL = Url.SYS_PARAMETERS;

    /**
     * Singleton method of creating SysParameterApi
     *
     * @return instance
     */
    public static final SysParameterApi getInstance() {
        // Creates the instance on the first call only; later calls return the same object.
        if (instance == null) {
            instance = new SysParameterApi();
        }
        return instance;
    }

    /**
     * Call to get system settings
     *
     * @param context
     * @param groupID
     * @param paraID
     * @return
     * @throws Exception
     */
    public String getSysParameters(Context context, String groupID, String paraID) throws Exception {
        BaseRequestModel baseRequestModel = new BaseRequestModel(context);
        baseRequestModel.setMethod("getParameters");
        SysParameterRequestData businessModel = new SysParameterRequestData();
        businessModel.setGroupID(groupID);
        businessModel.setParaID(paraID);
        baseRequestModel.setData(businessModel);
        // Returns executePost's String directly instead of using a callback, and any Exception it
        // throws propagates to the caller.
        return executePost(URL, baseRequestModel, businessModel);
    }

    /**
     * Call to get system settings(async)
     *
     * @param context
     * @param groupID
     * @param paraID
     * @param callback
     */
    public void getSysParameters(Context context, String groupID, String paraID, ResponseCallback callback) {
        BaseRequestModel baseRequestModel = new BaseRequestModel(context);
        baseRequestModel.setMethod("getParameters");
        SysParameterRequestData businessModel = new SysParameterRequestData();
        businessModel.setGroupID(groupID);
        businessModel.setParaID(paraID);
        baseRequestModel.setData(businessModel);
        // Same request as the String-returning overload above; only the send path differs.
        post(URL, baseRequestModel, businessModel, callback);
    }

    public void getNewVersion(Context context, ResponseCallback callback) {
        BaseRequestModel baseRequestModel = new BaseRequestModel(context);
        // The server method is "getNewVersions", plural unlike the Java name. The request data is
        // built from the Context alone rather than from any arguments.
        baseRequestModel.setMethod("getNewVersions");
        GetVersionsInfoRequestData requestData = new GetVersionsInfoRequestData(context);
        baseRequestModel.setData(requestData);
        post(Url.VERSION, baseRequestModel, requestData, callback);
    }
}
