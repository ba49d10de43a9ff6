/*
 * Serializable holder for logging in by mobile phone with a code. It carries the send time, the
 * phone number, and the appValicode and userValicode fields. It also carries the login latitude,
 * longitude, city code and name, and a push device token. Every field is a string that starts
 * null. The class itself does no checking or comparing of the two code fields.
 */
package com.tortevia.mobookshop.entities.request;

import java.io.Serializable;

public class MobileVailCodeLoginRequestData implements Serializable {

    /**
     * Stored as a string; no time format is parsed or checked here.
     */
    private String sendValicodeTime;

    private String mobilePhone;

    /**
     * Held apart from userValicode; the class does not compare the two.
     */
    private String appValicode;

    private String userValicode;

    /**
     * Coordinates are kept as strings, so any number format is up to the caller.
     */
    private String logLatitude;

    private String logLontitude;

    private String logCityCode;

    private String logCityName;

    /**
     * Same field name and type as in AutoLoginRequestData.
     */
    private String pushDeviceToken;

    public String getSendValicodeTime() {
        return sendValicodeTime;
    }

    public void setSendValicodeTime(String sendValicodeTime) {
        this.sendValicodeTime = sendValicodeTime;
    }

    public String getPushDeviceToken() {
        return pushDeviceToken;
    }

    public void setPushDeviceToken(String pushDeviceToken) {
        this.pushDeviceToken = pushDeviceToken;
    }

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

    public String getUserValicode() {
        return userValicode;
    }

    public void setUserValicode(String userValicode) {
        this.userValicode = userValicode;
    }

    public String getLogLatitude() {
        return logLatitude;
    }

    public void setLogLatitude(String logLatitude) {
        this.logLatitude = logLatitude;
    }

    public String getLogLontitude() {
        return logLontitude;
    }

    public void setLogLontitude(String logLontitude) {
        this.logLontitude = logLontitude;
    }

    public String getLogCityCode() {
        return logCityCode;
    }

    public void setLogCityCode(String logCityCode) {
        this.logCityCode = logCityCode;
    }

    public String getLogCityName() {
        return logCityName;
    }

    public void setLogCityName(String logCityName) {
        this.logCityName = logCityName;
    }
}
