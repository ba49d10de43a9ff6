/*
 * Holds the request for the result of opening a grid to return a book: user, phone, push token,
 * cabinet, grid, stock and book keys, rental record number and grid number. It drops the city,
 * position and manual-opening fields of the open-grid return request. It also has no cabinet
 * number, unlike the rent-side result query. Each value is a String left null until its setter
 * runs.
 */
package com.tortevia.mobookshop.entities.request;

import java.io.Serializable;

/**
 * Desc   : 查询开启格口结果
 */
public class QueryOpenGridResultForReturnBookRequestData implements Serializable{

    //用户标识
    private String userKeyID;
    //电话号码
    private String mobilePhone;
    //推送令牌
    private String pushDeviceToken;
    //书柜标识
    private String cabinKeyID;
    //格口标识
    private String gridKeyID;
    //书库标识
    private String bookStockKeyID;
    //图书ID
    private String bookInfoKeyID;
    //租借记录号
    private String bookOrderKeyID;
    //格口号
    private String bookGridNo;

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

    /**
     * Stored as given; an empty string and null stay distinct, because the setter does no
     * normalising.
     */
    public String getBookOrderKeyID() {
        return bookOrderKeyID;
    }

    public void setBookOrderKeyID(String bookOrderKeyID) {
        this.bookOrderKeyID = bookOrderKeyID;
    }

    /**
     * Grid number and grid key are independent fields, so a caller can set one without the other,
     * and nothing here checks that they agree.
     */
    public String getBookGridNo() {
        return bookGridNo;
    }

    public void setBookGridNo(String bookGridNo) {
        this.bookGridNo = bookGridNo;
    }
}
