/*
 * Mutable bean holding seven String values (cabin, grid, user and order keys, a phone number, a
 * push token and a grid number), each set and read through its own getter/setter pair with no
 * validation. Values that are never set stay null. It is Serializable without a declared
 * serialVersionUID, so any change to the fields changes the computed one.
 */
package com.tortevia.mobookshop.entities.request;

import java.io.Serializable;

/**
 * 作用：完成取书提交数据Bean
 */

public class UserConfirmRentBookRequestData implements Serializable {

    /**
     * cabinKeyID, gridKeyID and bookGridNo are stored independently, and nothing here checks that
     * they describe the same slot.
     */
    private String cabinKeyID;
    private String gridKeyID;
    private String userKeyID;
    private String mobilePhone;
    private String pushDeviceToken;
    private String bookOrderKeyID;
    private String bookGridNo;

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

    public String getBookOrderKeyID() {
        return bookOrderKeyID;
    }

    public void setBookOrderKeyID(String bookOrderKeyID) {
        this.bookOrderKeyID = bookOrderKeyID;
    }

    public String getBookGridNo() {
        return bookGridNo;
    }

    public void setBookGridNo(String bookGridNo) {
        this.bookGridNo = bookGridNo;
    }
}
