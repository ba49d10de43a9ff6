/*
 * Holds everything a client sends to log in after binding a phone number to a third-party account.
 * That covers two verification codes, the send time of the phone code, the phone and push token,
 * the login city, the third-party platform, unique id, nickname and avatar, gender, and the device
 * position. Fields are declared in two groups, the second after the first group's accessors, but
 * both groups are ordinary instance fields that behave the same. Every value, times and
 * coordinates included, is a String stored unchecked and null until set.
 */
package com.tortevia.mobookshop.entities.request;

import java.io.Serializable;

/**
 * Desc   : 第三方账号绑定手机号后登录
 */
public class ThirdAccountBindMobileLoginRequestData implements Serializable{
    //联机交易标识
    private String appValicode;
    //本机电话号码
    private String mobilePhone;
    //推送令牌
    private String pushDeviceToken;
    //城市名称
    private String logCityName;
    //城市代码
    private String logCityCode;
    //用户验证码
    private String userValicode;

    //手机验证码发送时间
    private String sendValicodeTime;


    /**
     * Returns the stored String; nothing here parses the send time or checks how old it is.
     */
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

    /**
     * Kept apart from appValicode; the two codes are separate fields, and neither setter touches
     * the other.
     */
    public String getUserValicode() {
        return userValicode;
    }

    public void setUserValicode(String userValicode) {
        this.userValicode = userValicode;
    }

    public String getLogCityName() {
        return logCityName;
    }

    public void setLogCityName(String logCityName) {
        this.logCityName = logCityName;
    }

    public String getLogCityCode() {
        return logCityCode;
    }

    public void setLogCityCode(String logCityCode) {
        this.logCityCode = logCityCode;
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


    //第三方平台ID
    private String thirdPlatID;
    //第三方平台名称
    private String thirdPlatName;
    //第三方唯一标示
    private String uniqueID;
    //第三方申请昵称
    private String thirdPlatNickName;
    //第三方申请头像
    private String  thirdPlatHeadImg;
    /**
     * 性别
     */
    private String genderID;
    /**
     * The gender name sits beside genderID as a second independent String, so nothing here keeps
     * the two consistent.
     */
    private String genderName;

    /**
     * 本机位置经度
     */
    private String logLontitude;
    /**
     * 本机位置纬度
     */
    private String logLatitude;

    //所在城市
    private String logCity;

    public String getThirdPlatID() {
        return thirdPlatID;
    }

    public void setThirdPlatID(String thirdPlatID) {
        this.thirdPlatID = thirdPlatID;
    }

    public String getThirdPlatName() {
        return thirdPlatName;
    }

    public void setThirdPlatName(String thirdPlatName) {
        this.thirdPlatName = thirdPlatName;
    }

    /**
     * The unique id is stored as given; empty or duplicate values are not rejected here.
     */
    public String getUniqueID() {
        return uniqueID;
    }

    public void setUniqueID(String uniqueID) {
        this.uniqueID = uniqueID;
    }

    public String getThirdPlatNickName() {
        return thirdPlatNickName;
    }

    public void setThirdPlatNickName(String thirdPlatNickName) {
        this.thirdPlatNickName = thirdPlatNickName;
    }

    public String getThirdPlatHeadImg() {
        return thirdPlatHeadImg;
    }

    public void setThirdPlatHeadImg(String thirdPlatHeadImg) {
        this.thirdPlatHeadImg = thirdPlatHeadImg;
    }

    public String getGenderID() {
        return genderID;
    }

    public void setGenderID(String genderID) {
        this.genderID = genderID;
    }

    public String getGenderName() {
        return genderName;
    }

    public void setGenderName(String genderName) {
        this.genderName = genderName;
    }

    /**
     * Returns the longitude as stored text; no numeric range check is made.
     */
    public String getLogLontitude() {
        return logLontitude;
    }

    public void setLogLontitude(String logLontitude) {
        this.logLontitude = logLontitude;
    }

    public String getLogLatitude() {
        return logLatitude;
    }

    public void setLogLatitude(String logLatitude) {
        this.logLatitude = logLatitude;
    }

    /**
     * logCity is a third city field next to logCityName and logCityCode, and the three are set
     * independently.
     */
    public String getLogCity() {
        return logCity;
    }

    public void setLogCity(String logCity) {
        this.logCity = logCity;
    }
}
