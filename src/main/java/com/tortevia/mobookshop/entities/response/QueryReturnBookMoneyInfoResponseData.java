package com.tortevia.mobookshop.entities.response;

/**
 * Rent owed for a book on loan: the loan time in whole hours and the charge in cents.
 */
public class QueryReturnBookMoneyInfoResponseData {

    private int timeLength;
    private int pay;

    public int getTimeLength() {
        return timeLength;
    }

    public void setTimeLength(int timeLength) {
        this.timeLength = timeLength;
    }

    public int getPay() {
        return pay;
    }

    public void setPay(int pay) {
        this.pay = pay;
    }
}
