/*
 * Keeps twelve String values for a login request in a mutable bean. Each value has one field and a
 * getter/setter pair that stores and returns it unchanged, with no validation, conversion or
 * default other than null.
 */
package com.tortevia.mobookshop.entities.request;

import java.io.Serializable;

/**
 * Implements Serializable without declaring a serialVersionUID, so Java computes one from the
 * class structure. Adding, removing or retyping a field changes that value and makes earlier
 * serialized instances unreadable.
 */
public class ThirdAccountLoginRequestData implements Serializable {

    private String pushDeviceToken;
    private String thirdPlatID;
    private String thirdPlatName;
    private String uniqueID;
    private String thirdPlatNickName;
    private String thirdPlatHeadImg;
    /**
     * genderID and genderName are kept separately, and nothing here looks one up from the other,
     * so the two can disagree.
     */
    private String genderID;
    private String genderName;
    /**
     * Coordinates are kept as text exactly as set. Nothing here parses them or checks their range,
     * so malformed or empty values are stored unchanged.
     */
    private String logLontitude;
    private String logLatitude;
    private String logCityCode;
    private String logCityName;

    public String getPushDeviceToken() {
        return pushDeviceToken;
    }

    public void setPushDeviceToken(String pushDeviceToken) {
        this.pushDeviceToken = pushDeviceToken;
    }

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
     * The accessor names follow the field spelling, so JavaBeans introspection exposes the
     * property as logLontitude. Renaming only the field or only the methods splits the two apart.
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
