/*
 * Carries the user key, phone number, grid number and rental record number for cancelling a book
 * return. Unlike the request that cancels opening a grid, it has no push token and no cabinet,
 * grid, stock or book key.
 */
package com.tortevia.mobookshop.entities.request;

import java.io.Serializable;

/**
 * Desc   : 撤销还书申请
 */

public class RepealReturnBookRequestData implements Serializable{

    //用户ID
    private String userKeyID;
    //用户联系电话
    private String mobilePhone;
    //格口号
    private String bookGridNo;
    //租借记录号
    private String bookOrderKeyID;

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

    public String getBookGridNo() {
        return bookGridNo;
    }

    public void setBookGridNo(String bookGridNo) {
        this.bookGridNo = bookGridNo;
    }

    /**
     * Stored exactly as passed, including null.
     */
    public String getBookOrderKeyID() {
        return bookOrderKeyID;
    }

    public void setBookOrderKeyID(String bookOrderKeyID) {
        this.bookOrderKeyID = bookOrderKeyID;
    }
}
