/*
 * Serializable holder for sharing a book comment. Next to the user, phone, comment and book keys,
 * it records the share channel as both an ID and a name. Both channel fields are set separately
 * and nothing keeps them matching. All fields are strings that start null until set.
 */
package com.tortevia.mobookshop.entities.request;

import java.io.Serializable;

public class BookCommentShareRequestData implements Serializable {
	private String userKeyID;
	private String mobilePhone;
	private String commentKeyID;
	private String bookInfoKeyID;
	/**
	 * Channel ID and name are independent strings; setting one leaves the other unchanged.
	 */
	private String shareChannelID;
	private String shareChannelName;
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

	public String getShareChannelID() {
		return shareChannelID;
	}

	public void setShareChannelID(String shareChannelID) {
		this.shareChannelID = shareChannelID;
	}

	public String getShareChannelName() {
		return shareChannelName;
	}

	public void setShareChannelName(String shareChannelName) {
		this.shareChannelName = shareChannelName;
	}

	public String getBookStockKeyID() {
		return bookStockKeyID;
	}

	public void setBookStockKeyID(String bookStockKeyID) {
		this.bookStockKeyID = bookStockKeyID;
	}
	
	
}
