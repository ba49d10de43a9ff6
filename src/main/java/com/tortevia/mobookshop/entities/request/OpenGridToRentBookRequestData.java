/*
 * Carries the identifiers a client sends to ask for a cabinet grid to open so a book can be
 * rented: user, phone, push token, cabinet, grid, stock entry, book and grid number. Every field
 * is a String that stays null until its setter runs, and no setter checks or trims what it stores.
 * Implementing Serializable lets an instance be written out with Java serialization as it stands.
 * The class has only the implicit no-argument constructor, so callers fill it field by field.
 */
package com.tortevia.mobookshop.entities.request;

import java.io.Serializable;

/**
 * Desc   : 创建新的订单
 */
public class OpenGridToRentBookRequestData implements Serializable{
    // 用户标识
    private String userKeyID;
    // 电话号码
    private String mobilePhone;
    // 推送令牌
    private String pushDeviceToken;
    // 书柜标识
    private String cabinKeyID;
    // 格口标识
    private String gridKeyID;
    // 书库标识
    private String bookStockKeyID;
    // 图书ID
    private String bookInfoKeyID;
    // 格口号
    private String bookGridNo;

    /**
     * Returns null if setUserKeyID has not been called.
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
}
