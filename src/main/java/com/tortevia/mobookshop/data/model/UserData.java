/*
 * Mutable holder for the signed-in user's profile, which UserStorage fills from server responses
 * and serializes with fastjson into SharedPreferences. fastjson reads and writes it through its
 * getters and setters, so the property names become the stored JSON keys. Renaming a pair means
 * values saved earlier under the old name no longer load into it.
 */
package com.tortevia.mobookshop.data.model;

import com.tortevia.mobookshop.data.impl.UserImpl;

public class UserData implements UserImpl{

    /**
     * Taken from the login response's user info. Only a full write in UserStorage.putData sets
     * this or the phone below; the balance and book-count updates leave both as stored.
     */
    private String userKeyID;

    private String mobilePhone;

    /**
     * 余额
     */
    private int balance;

    /**
     * 押金状态
     */
    private int depositStatus;

    /**
     * 押金
     */
    private int deposit;

    /**
     * 在阅图书数量
     */
    private int readingBookNum;

    /**
     * 已阅图书数量
     */
    private int readedBookNum;

    /**
     * 头像图片
     */
    private String imagePath;

    /**
     * readMinutes and readNumBeyond are set at login and refreshed again by
     * UserStorage.putBookNum, so they can change without a new login.
     */
    private int readMinutes;

    private int readNumBeyond;

    /**
     * Copied unchanged from the login response's registration time; no unit conversion happens
     * here.
     */
    private long regTime;

    private String nickname;

    private String wechatBind;

    private String QQBind;

    /**
     * Refreshed by putBookNum as well as at login, together with the reading counts.
     */
    private int creditScore;

    /**
     * A new object starts with a blank nickname and "0" in both binding flags instead of null.
     * Every int field starts at 0, and the id, phone and image path start as null. Because the
     * binding flags are strings, callers compare text, not booleans.
     */
    public UserData() {
        nickname = "";
        wechatBind = "0";
        QQBind = "0";
    }

    @Override
    public String getUserKeyID() {
        return userKeyID;
    }

    @Override
    public void setUserKeyID(String userKeyID) {
        this.userKeyID = userKeyID;
    }

    @Override
    public String getMobilePhone() {
        return mobilePhone;
    }

    @Override
    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    @Override
    public int getBalance() {
        return balance;
    }

    @Override
    public void setBalance(int balance) {
        this.balance = balance;
    }

    @Override
    public int getDepositStatus() {
        return depositStatus;
    }

    @Override
    public void setDepositStatus(int status) {
        this.depositStatus = status;
    }

    @Override
    public int getDeposit() {
        return deposit;
    }

    @Override
    public void setDeposit(int deposit) {
        this.deposit = deposit;
    }

    @Override
    public int getReadingBookNum() {
        return readingBookNum;
    }

    @Override
    public void setReadingBookNum(int readingBookNum) {
        this.readingBookNum = readingBookNum;
    }

    @Override
    public int getReadedBookNum() {
        return readedBookNum;
    }

    @Override
    public void setReadedBookNum(int readedBookNum) {
        this.readedBookNum = readedBookNum;
    }

    @Override
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    @Override
    public String getImagePath() {
        return imagePath;
    }

    @Override
    public void setReadMinutes(int minutes) {
        this.readMinutes = minutes;
    }

    @Override
    public int getReadMinutes() {
        return readMinutes;
    }

    @Override
    public int getReadNumBeyond() {
        return readNumBeyond;
    }

    @Override
    public void setReadNumBeyond(int readNumBeyond) {
        this.readNumBeyond = readNumBeyond;
    }

    @Override
    public long getRegTime() {
        return regTime;
    }

    @Override
    public void setRegTime(long regTime) {
        this.regTime = regTime;
    }

    @Override
    public String getNickname() {
        return nickname;
    }

    @Override
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public String getWechatBind() {
        return wechatBind;
    }

    @Override
    public void setWechatBind(String wechatBind) {
        this.wechatBind = wechatBind;
    }

    @Override
    public String getQQBind() {
        return QQBind;
    }

    @Override
    public void setQQBind(String QQBind) {
        this.QQBind = QQBind;
    }

    @Override
    public int getCreditScore() {
        return creditScore;
    }

    @Override
    public void setCreditScore(int creditScore) {
        this.creditScore = creditScore;
    }
}
