/*
 * Serializable pair holding the phone number to send a verification code to and the code the app
 * generated. Both are strings that start null and are stored as given.
 */
package com.tortevia.mobookshop.entities.request;

import java.io.Serializable;

/**
 * Desc   : 发送验证码
 */
public class VaildCodeRequestData implements Serializable {
    //电话号码
    private String mobilePhone;
    //应用生成的验证码
    private String appValicode;

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getAppValicode() {
        return appValicode;
    }

    public void setAppValicode(String appValicode) {
        this.appValicode = appValicode;
    }
}
