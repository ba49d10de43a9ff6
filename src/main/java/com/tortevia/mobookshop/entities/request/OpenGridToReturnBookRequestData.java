/*
 * Holds the data for a request to open a grid so a rented book can be returned. Besides the user,
 * phone, push token, book and grid identifiers shared with the rent request, it carries the rental
 * record number, the grid's city code and name, its position, and a manual-opening flag. Every
 * value, coordinates and flag included, is kept as a String, so no number or boolean parsing
 * happens here. Setters store values unchecked, and unset fields are null.
 */
package com.tortevia.mobookshop.entities.request;

import java.io.Serializable;

/**
 * Desc   : 开启格口送还图书申请
 */

public class OpenGridToReturnBookRequestData implements Serializable{
    // 用户标识
    private String userKeyID;
    // 电话号码
    private String mobilePhone;
    // 推送令牌
    private String pushDeviceToken;
    // 图书入库号
    private String bookStockKeyID;
    // 图书标识
    private String bookInfoKeyID;
    // 书柜标识
    private String cabinKeyID;
    // 格口标识
    private String gridKeyID;
    // 格口号
    private String bookGridNo;
    // 租借记录号
    private String bookOrderKeyID;
    // 格口城市代码
    private String cityCode;
    // 格口城市名称
    private String cityName;
    // 格口位置经度
    private String longitude;
    // 格口位置纬度
    private String latitude;
    // 是否需要手动开启
    private String unlockFlag;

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

    public String getPushDeviceToken() {
        return pushDeviceToken;
    }

    public void setPushDeviceToken(String pushDeviceToken) {
        this.pushDeviceToken = pushDeviceToken;
    }

    public String getCabinKeyID() {
        return cabinKeyID;
    }

    public void setCabinKeyID(String cabinKeyID) {
        this.cabinKeyID = cabinKeyID;
    }

    public String getGridKeyID() {
        return gridKeyID;
    }

    public void setGridKeyID(String gridKeyID) {
        this.gridKeyID = gridKeyID;
    }

    public String getBookStockKeyID() {
        return bookStockKeyID;
    }

    public void setBookStockKeyID(String bookStockKeyID) {
        this.bookStockKeyID = bookStockKeyID;
    }

    public String getBookInfoKeyID() {
        return bookInfoKeyID;
    }

    public void setBookInfoKeyID(String bookInfoKeyID) {
        this.bookInfoKeyID = bookInfoKeyID;
    }

    public String getBookGridNo() {
        return bookGridNo;
    }

    public void setBookGridNo(String bookGridNo) {
        this.bookGridNo = bookGridNo;
    }

    /**
     * Ties this return to a rental record; the field is null until set.
     */
    public String getBookOrderKeyID() {
        return bookOrderKeyID;
    }

    public void setBookOrderKeyID(String bookOrderKeyID) {
        this.bookOrderKeyID = bookOrderKeyID;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Longitude is a String, so a value such as "116.40" is stored and returned unchanged, with no
     * check that it lies between -180 and 180.
     */
    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Latitude is likewise kept as text; nothing here checks that it lies between -90 and 90.
     */
    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * The flag is a String rather than a boolean, so whatever values the receiving side
     * understands are passed through as given.
     */
    public String getUnlockFlag() {
        return unlockFlag;
    }

    public void setUnlockFlag(String unlockFlag) {
        this.unlockFlag = unlockFlag;
    }
}
