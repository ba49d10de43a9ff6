/*
 * Mutable bean with the same seven String fields and accessors as UserConfirmRentBookRequestData,
 * but the two share no type. A field added to one is not present in the other, and neither can be
 * passed where the other is expected. Values are stored and returned unchanged, and unset ones
 * stay null.
 */
package com.tortevia.mobookshop.entities.request;

import java.io.Serializable;

/**
 * 作用：取消订单提交的数据Bean
 */
public class UserRepealBookOrderRequestData implements Serializable {

    private String cabinKeyID;
    private String gridKeyID;
    private String userKeyID;
    private String mobilePhone;
    private String pushDeviceToken;
    /**
     * bookOrderKeyID and bookGridNo are separate strings, and nothing here requires either to be
     * set before the bean is used.
     */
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
