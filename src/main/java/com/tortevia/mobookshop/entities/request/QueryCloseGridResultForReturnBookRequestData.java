/*
 * Holds what a client sends when asking for the outcome of closing a grid after returning a book:
 * user, phone, push token, rental record number and grid number. It carries no cabinet key, grid
 * key or book key. Values are Strings, stored unchecked and null until set.
 */
package com.tortevia.mobookshop.entities.request;

import java.io.Serializable;

/**
 * Desc   :查询关闭格口送还图书结果
 */
public class QueryCloseGridResultForReturnBookRequestData implements Serializable{
    //用户标识
    private String userKeyID;
    //电话号码
    private String mobilePhone;
    //推送令牌
    private String pushDeviceToken;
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

    public String getBookGridNo() {
        return bookGridNo;
    }

    public void setBookGridNo(String bookGridNo) {
        this.bookGridNo = bookGridNo;
    }

    public String getBookOrderKeyID() {
        return bookOrderKeyID;
    }

    public void setBookOrderKeyID(String bookOrderKeyID) {
        this.bookOrderKeyID = bookOrderKeyID;
    }
}
