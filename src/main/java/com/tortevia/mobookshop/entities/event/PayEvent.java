package com.tortevia.mobookshop.entities.event;

/**
 * 功能：支付结果. result is true when the payment went through.
 */
public class PayEvent {

    private boolean result;

    public PayEvent(boolean result) {
        this.result = result;
    }

    public boolean isResult() {
        return result;
    }
}
