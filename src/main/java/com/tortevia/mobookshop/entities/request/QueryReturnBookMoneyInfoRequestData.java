/*
 * Pairs a user key with a rental record key for a query of what returning a book costs.
 */
package com.tortevia.mobookshop.entities.request;

import java.io.Serializable;

/**
 * Desc   :查询还书费用信息
 */
public class QueryReturnBookMoneyInfoRequestData implements Serializable{

    /**
     * Null until setUserKeyID runs; no constructor fills it.
     */
    private String userKeyID;
    private String bookOrderKeyID;

    public String getBookOrderKeyID() {
        return bookOrderKeyID;
    }

    public void setBookOrderKeyID(String bookOrderKeyID) {
        this.bookOrderKeyID = bookOrderKeyID;
    }

    public String getUserKeyID() {
        return userKeyID;
    }

    public void setUserKeyID(String userKeyID) {
        this.userKeyID = userKeyID;
    }
}
