/*
 * Pairs a book key with a user key for a query. Both fields have package access, so code in this
 * package can read or change them without the accessors.
 */
package com.tortevia.mobookshop.entities.request;

import java.io.Serializable;

public class QueryBookSocialRequestData implements Serializable{

    //图书标识
    String bookInfoKeyID;
    //用户ID
    String userKeyID;

    public String getBookInfoKeyID() {
        return bookInfoKeyID;
    }

    public void setBookInfoKeyID(String bookInfoKeyID) {
        this.bookInfoKeyID = bookInfoKeyID;
    }

    public String getUserKeyID() {
        return userKeyID;
    }

    public void setUserKeyID(String userKeyID) {
        this.userKeyID = userKeyID;
    }
}
