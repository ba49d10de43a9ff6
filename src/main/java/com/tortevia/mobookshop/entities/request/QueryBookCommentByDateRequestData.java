/*
 * Holds the paging point and identifiers for a request that lists a book's comments newest first,
 * page by page. The timestamp marks where the next page starts, and the remaining fields are plain
 * Strings.
 */
package com.tortevia.mobookshop.entities.request;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Desc   : 查询图书的评论信息，根据时间排序，最新评论在前，翻页显示。
 */
public class QueryBookCommentByDateRequestData implements Serializable{
    // 时间戳
    private Timestamp timeStamp;
    // 图书信息标识
    private String bookInfoKeyID;
    // 用户标识
    private String userKeyID;
    // 图书库存标识
    private String BookStockKeyID;

    /**
     * The paging point in time, a java.sql.Timestamp.
     */
    public Timestamp getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Timestamp timeStamp) {
        // Stores the caller's Timestamp object itself, not a copy, so changing that object later
        // also changes this request.
        this.timeStamp = timeStamp;
    }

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

    public void setBookStockKeyID(String bookStockKeyID) {
        BookStockKeyID = bookStockKeyID;
    }
}
