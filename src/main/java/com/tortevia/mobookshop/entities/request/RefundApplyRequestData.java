/*
 * Carries the user key and phone number for a deposit refund application. Both are plain Strings,
 * null until set and stored without checks.
 */
package com.tortevia.mobookshop.entities.request;

import java.io.Serializable;

/**
 * Desc   : 押金退款申请
 */

public class RefundApplyRequestData implements Serializable{

    //用户号
    private String userKeyID;
    //电话号码
    private String mobilePhone;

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
