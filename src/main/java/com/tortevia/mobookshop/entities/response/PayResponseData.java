package com.tortevia.mobookshop.entities.response;

/**
 * The order string the server made for a payment, handed on unchanged to the payment SDK.
 */
public class PayResponseData {

    private String payInfo;

    public String getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }
}
