/*
 * Serializable holder for a book comment request. It carries the user and phone, the book info
 * key, the comment text, and the comment and book stock keys. Each field is a string, starts null
 * and is read and written only through plain getters and setters, with no checks.
 */
package com.tortevia.mobookshop.entities.request;

import java.io.Serializable;

public class BookCommentRequestData implements Serializable {

    private String userKeyID;

    private String mobilePhone;

    private String bookInfoKeyID;

    /**
     * Comment text is stored as given; no length or emptiness check is made here.
     */
    private String comment;

    private String commentKeyID;

    private String bookStockKeyID;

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

    public String getBookInfoKeyID() {
        return bookInfoKeyID;
    }

    public void setBookInfoKeyID(String bookInfoKeyID) {
        this.bookInfoKeyID = bookInfoKeyID;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCommentKeyID() {
        return commentKeyID;
    }

    public void setCommentKeyID(String commentKeyID) {
        this.commentKeyID = commentKeyID;
    }

    public String getBookStockKeyID() {
        return bookStockKeyID;
    }

    public void setBookStockKeyID(String bookStockKeyID) {
        this.bookStockKeyID = bookStockKeyID;
    }
}
