/*
 * Serializable bag of the four fields a payment request sends: who pays, how much and through
 * which channel. All four are strings that start null and are stored as given. Nothing here checks
 * the amount or the channel.
 */
package com.tortevia.mobookshop.entities.request;

import java.io.Serializable;

/**
 * Desc   : 支付(租金或押金)
 */
public class PayRequestData implements Serializable {
    //用户号
    private String userKeyID;
    //电话号码
    private String mobilePhone;
    //金额(分)
    private String money;
    //支付渠道: "0" 微信, "1" 支付宝
    private String channelID;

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

    public String getMoney() {
        return money;
    }

    /**
     * The amount is text in cents, so "1000" stands for 10.00.
     */
    public void setMoney(String money) {
        this.money = money;
    }

    public String getChannelID() {
        return channelID;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }
}
