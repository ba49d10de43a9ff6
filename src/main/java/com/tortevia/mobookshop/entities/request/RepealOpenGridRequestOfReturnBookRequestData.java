/*
 * Holds the request to cancel an application to open a grid for returning a book. Its fields match
 * those of the open-grid return result query, so one set of user, cabinet, grid, stock, book,
 * rental record and grid number values fits both. All are Strings, null until set and stored
 * unchecked. The class is Serializable and has only the default constructor.
 */
package com.tortevia.mobookshop.entities.request;

import java.io.Serializable;

/**
 * Desc   : 撤销开启格口送还图书的申请
 */

public class RepealOpenGridRequestOfReturnBookRequestData implements Serializable{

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
    // 租借记录号
    private String bookOrderKeyID;
    // 格口号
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
     * The class itself requires no field, so a request with every field null can still be built
     * and serialised.
     */
    public String getBookOrderKeyID() {
        return bookOrderKeyID;
    }

    public void setBookOrderKeyID(String bookOrderKeyID) {
        this.bookOrderKeyID = bookOrderKeyID;
    }

    /**
     * The grid number is text, so leading zeros such as in "03" survive.
     */
    public String getBookGridNo() {
        return bookGridNo;
    }

    public void setBookGridNo(String bookGridNo) {
        this.bookGridNo = bookGridNo;
    }
}
