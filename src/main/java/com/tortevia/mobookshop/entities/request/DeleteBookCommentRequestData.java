/*
 * Serializable holder for deleting a book comment. It carries the user key, mobile phone, the
 * comment's ID and the book info key, all strings starting null.
 */
package com.tortevia.mobookshop.entities.request;

import java.io.Serializable;

public class DeleteBookCommentRequestData implements Serializable {
	private String userKeyID;
	private String mobilePhone;
	/**
	 * Named bookCommentID here, while the other comment requests use commentKeyID.
	 */
	private String bookCommentID;
	private String bookInfoKeyID;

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

	public String getBookCommentID() {
		return bookCommentID;
	}

	public void setBookCommentID(String bookCommentID) {
		this.bookCommentID = bookCommentID;
	}

	public String getBookInfoKeyID() {
		return bookInfoKeyID;
	}

	public void setBookInfoKeyID(String bookInfoKeyID) {
		this.bookInfoKeyID = bookInfoKeyID;
	}
}
