/*
 * Carries the book, user and stock identifiers for a request that lists a book's comments by
 * popularity. Unlike the date-ordered request, it has no timestamp.
 */
package com.tortevia.mobookshop.entities.request;

import java.io.Serializable;

/**
 * Desc   : 查询图书的评论信息，根据最热排序，翻页显示。
 */
public class QueryBookCommentByHotRequestData implements Serializable{
    // 图书信息标识
    private String bookInfoKeyID;
    // 用户标识
    private String userKeyID;
    // 图书库存标识
    private String BookStockKeyID;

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

    public String getBookStockKeyID() {
        return BookStockKeyID;
    }

    /**
     * The capitalised field name differs from the parameter, so the assignment needs no this.
     * prefix.
     */
    public void setBookStockKeyID(String bookStockKeyID) {
        BookStockKeyID = bookStockKeyID;
    }
}
