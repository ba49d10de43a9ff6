/*
 * Request for the book behind one grid: the grid number plus the caller's city, position and
 * identity, all set through setters. Unlike the cabin query, it has no constructor that fills in
 * the stored user.
 */
package com.tortevia.mobookshop.entities.request;

import java.io.Serializable;

/**
 * Desc   : 查询格子中的图书信息
 */
public class QueryBookInfoInGridRequestData implements Serializable {
    //格子编号
    private String gridNo;
    //城市编码
    private String cityCode;
    //城市名称
    private String cityName;
    /**
     * Coordinates are numbers here, unlike the cabin query, which sends them as text.
     */
    private double latitude;
    /**
     * Like latitude, it defaults to 0.0 until set, which is a valid coordinate rather than a
     * marker for a missing one.
     */
    private double longitude;
    //用户号
    private String userKeyID;
    //电话号码
    private String mobilePhone;

    public String getGridNo() {
        return gridNo;
    }

    public void setGridNo(String gridNo) {
        this.gridNo = gridNo;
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

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Starts null, so the caller must set the user key and the phone itself.
     */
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
