/*
 * Carries the request for the result of opening a grid to rent a book. It repeats every field of
 * the open-grid rent request and adds the rental record number and a cabinet number, which is kept
 * apart from the cabinet key. All values are Strings, null until set and stored without checks.
 * The class is Serializable and has only the default constructor.
 */
package com.tortevia.mobookshop.entities.request;

import java.io.Serializable;

/**
 * Desc   : 查询开启格口结果
 */
public class QueryOpenGridResultForRentBookRequestData implements Serializable{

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
    //格口号
    private String bookGridNo;
    //租借记录号
    private String bookOrderKeyID;
    //书柜编号
    private String cabinNo;

    /**
     * The cabinet number is separate from cabinKeyID; setting one does not change the other.
     */
    public String getCabinNo() {
        return cabinNo;
    }

    public void setCabinNo(String cabinNo) {
        this.cabinNo = cabinNo;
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
     * The grid number is a String, so a value such as "07" keeps its leading zero.
     */
    public String getBookGridNo() {
        return bookGridNo;
    }

    public void setBookGridNo(String bookGridNo) {
        this.bookGridNo = bookGridNo;
    }

    /**
     * This query also carries the rental record number, which the open-grid rent request lacks.
     */
    public String getBookOrderKeyID() {
        return bookOrderKeyID;
    }

    public void setBookOrderKeyID(String bookOrderKeyID) {
        this.bookOrderKeyID = bookOrderKeyID;
    }
}
