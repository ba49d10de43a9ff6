/*
 * Carries the user key, phone number, registration time and payment time stamp for a rental
 * payment record query. Both times are Strings rather than date types, so their format is whatever
 * the caller supplies.
 */
package com.tortevia.mobookshop.entities.request;

import java.io.Serializable;

/**
 * Desc   : 查询租金支付记录
 */
public class QueryRentalPayRecordRequestData implements Serializable{
    //用户号
    private String userKeyID;
    //电话号码
    private String mobilePhone;
    //用户注册时间
    private String userRegTime;
    //支付时间戳
    private String payTimeStamp;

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

    public String getUserRegTime() {
        return userRegTime;
    }

    public void setUserRegTime(String userRegTime) {
        this.userRegTime = userRegTime;
    }

    /**
     * Returned unchanged as text; nothing here parses it or compares it with the registration
     * time.
     */
    public String getPayTimeStamp() {
        return payTimeStamp;
    }

    public void setPayTimeStamp(String payTimeStamp) {
        this.payTimeStamp = payTimeStamp;
    }
}
