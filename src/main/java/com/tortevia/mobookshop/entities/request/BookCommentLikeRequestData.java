/*
 * Serializable holder for liking a book comment. It carries the user key and mobile phone, the
 * comment key, and the book info and book stock keys. Every field is a string that starts null
 * until its setter runs.
 */
package com.tortevia.mobookshop.entities.request;

import java.io.Serializable;

/**
 * Has the same fields as BookCommentReportRequestData; changing one does not change the other.
 */
public class BookCommentLikeRequestData implements Serializable {
	private String userKeyID;
	private String mobilePhone;
	private String commentKeyID;
	private String bookInfoKeyID;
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

	public String getCommentKeyID() {
		return commentKeyID;
	}

	public void setCommentKeyID(String commentKeyID) {
		this.commentKeyID = commentKeyID;
	}

	public String getBookInfoKeyID() {
		return bookInfoKeyID;
	}

	public void setBookInfoKeyID(String bookInfoKeyID) {
		this.bookInfoKeyID = bookInfoKeyID;
	}

	public String getBookStockKeyID() {
		return bookStockKeyID;
	}

	public void setBookStockKeyID(String bookStockKeyID) {
		this.bookStockKeyID = bookStockKeyID;
	}
}
