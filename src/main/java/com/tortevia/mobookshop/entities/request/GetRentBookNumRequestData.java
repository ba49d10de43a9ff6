/*
 * Serializable holder whose only field is the user key, starting null until set.
 */
package com.tortevia.mobookshop.entities.request;

import java.io.Serializable;

public class GetRentBookNumRequestData implements Serializable {
	private String userKeyID;

	public String getUserKeyID() {
		return userKeyID;
	}

	public void setUserKeyID(String userKeyID) {
		this.userKeyID = userKeyID;
	}

}
