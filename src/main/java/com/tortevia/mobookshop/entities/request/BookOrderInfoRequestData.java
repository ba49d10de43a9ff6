/*
 * Serializable holder for a book order info request. It carries the user key, mobile phone, a
 * flag, the user's registration time and a payment time stamp. All five are strings, and every one
 * starts null until its setter runs.
 */
package com.tortevia.mobookshop.entities.request;

import java.io.Serializable;

public class BookOrderInfoRequestData implements Serializable {
	private String userKeyID;
	private String mobilePhone;
	/**
	 * Kept as a plain string; no set of allowed values is enforced here.
	 */
	private String flag;
	private String userRegTime;
	private String payTimeStamp;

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

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getUserRegTime() {
		return userRegTime;
	}

	public void setUserRegTime(String userRegTime) {
		this.userRegTime = userRegTime;
	}

	public String getPayTimeStamp() {
		return payTimeStamp;
	}

	public void setPayTimeStamp(String payTimeStamp) {
		this.payTimeStamp = payTimeStamp;
	}

}
