/*
 * Serializable holder for liking a book: user key, mobile phone, book info key and book stock key,
 * all strings that start null.
 */
package com.tortevia.mobookshop.entities.request;

import java.io.Serializable;

public class BookLikeRequestData implements Serializable {
	private String userKeyID;
	private String mobilePhone;
	private String bookInfoKeyID;
	/**
	 * Capitalized field name; its accessors still use the getBookStockKeyID and setBookStockKeyID
	 * names.
	 */
	private String BookStockKeyID;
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
	public String getBookStockKeyID() {
		return BookStockKeyID;
	}
	public void setBookStockKeyID(String bookStockKeyID) {
		// No this prefix is needed because the field and parameter names differ in case.
		BookStockKeyID = bookStockKeyID;
	}
	
	
}
