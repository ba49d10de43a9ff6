/*
 * Serializable holder for an advertisement info request. It carries user ID, account and city,
 * plus the phone brand and model. The constructor fills brand and model from Build. Their getters
 * refill an empty string from Build, but return null as it is. toString lists all five fields in
 * quotes.
 */
package com.tortevia.mobookshop.entities.request;

import android.content.Context;
import android.os.Build;

import java.io.Serializable;

public class GetAdvertisementInfoRequestData implements Serializable {
	
	private String userID;
	
	private String userAccount;
	
	private String userCity;
	
	private String phoneBrand;
	
	private String phoneVersion;
	
	/**
	 * The Context argument is not read; userID, userAccount and userCity remain null until their
	 * setters are called.
	 */
	public GetAdvertisementInfoRequestData(Context context) {
		this.userID = userID;
		this.userAccount = userAccount;
		this.userCity = userCity;
		this.phoneBrand = Build.BRAND;
		this.phoneVersion = Build.MODEL;
	}
	
	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getUserAccount() {
		return userAccount;
	}

	public void setUserAccount(String userAccount) {
		this.userAccount = userAccount;
	}

	public String getUserCity() {
		return userCity;
	}

	public void setUserCity(String userCity) {
		this.userCity = userCity;
	}

	public String getPhoneBrand() {
		// Only an empty string is replaced by Build.BRAND; a null set through the setter is
		// returned unchanged.
		if("".equals(phoneBrand)){
			phoneBrand = Build.BRAND;
		}
		return phoneBrand;
	}

	public void setPhoneBrand(String phoneBrand) {
		this.phoneBrand = phoneBrand;
	}

	public String getPhoneVersion() {	
		// Same rule as getPhoneBrand, but it falls back to Build.MODEL.
		if("".equals(phoneVersion)){
			phoneVersion = Build.MODEL;
		}
		return phoneVersion;
	}

	public void setPhoneVersion(String phoneVersion) {
		this.phoneVersion = phoneVersion;
	}

	@Override
	public String toString() {
		return "GetAdvertisementInfoRequestData{userID='" + userID
				+ "', userAccount='" + userAccount + "', userCity='" + userCity
				+ "', phoneBrand='" + phoneBrand + "', phoneVersion='"
				+ phoneVersion + "'}";
	}

}
