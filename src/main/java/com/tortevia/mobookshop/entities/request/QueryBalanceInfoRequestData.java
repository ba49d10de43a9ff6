/*
 * Carries the user key and phone number for a balance lookup. The only constructor takes both, so
 * every instance starts with them assigned, though either may be null; the setters can replace
 * them later.
 */
package com.tortevia.mobookshop.entities.request;

import java.io.Serializable;

/**
 * Desc   : 查询余额
 */
public class QueryBalanceInfoRequestData implements Serializable{
    //用户标识
    private String userKeyID;
    //电话号码
    private String mobilePhone;

    public QueryBalanceInfoRequestData(String userKeyID,String mobilePhone) {
        this.userKeyID = userKeyID;
        this.mobilePhone = mobilePhone;
    }

    public String getUserKeyID() {
        return userKeyID;
    }

    public void setUserKeyID(String userKeyID) {
        this.userKeyID = userKeyID;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }
}
