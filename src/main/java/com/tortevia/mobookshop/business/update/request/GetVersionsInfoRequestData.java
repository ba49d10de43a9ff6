package com.tortevia.mobookshop.business.update.request;

import android.content.Context;

import com.tortevia.mobookshop.data.DataClient;
import com.tortevia.mobookshop.data.model.UserData;

import java.io.Serializable;

/**
 * Desc   : 获取最新版本信息. The installed version travels in the request envelope; this part only
 * names the stored user (both null when nobody is logged in).
 */
public class GetVersionsInfoRequestData implements Serializable {
    //用户号
    private String userKeyID;
    //电话号码
    private String mobilePhone;

    public GetVersionsInfoRequestData(Context context) {
        UserData user = DataClient.user(context).getData();
        this.userKeyID = user.getUserKeyID();
        this.mobilePhone = user.getMobilePhone();
    }

    public String getUserKeyID() {
        return userKeyID;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }
}
