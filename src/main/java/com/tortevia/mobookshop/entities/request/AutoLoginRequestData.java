/*
 * Serializable holder for an automatic login request. It carries the user key, the login city code
 * and name, and longitude and latitude kept as strings. It also carries a push device token. Every
 * field starts null and is set only through its setter.
 */
package com.tortevia.mobookshop.entities.request;

import java.io.Serializable;

public class AutoLoginRequestData implements Serializable {
	private String userKeyID;
	private String logCityCode;
	private String logCityName;
	private String logLontitude;
	private String logLatitude;

	public String getUserKeyID() {
		return userKeyID;
	}

	public void setUserKeyID(String userKeyID) {
		this.userKeyID = userKeyID;
	}

	public String getLogCityCode() {
		return logCityCode;
	}

	public void setLogCityCode(String logCityCode) {
		this.logCityCode = logCityCode;
	}

	public String getLogCityName() {
		return logCityName;
	}

	public void setLogCityName(String logCityName) {
		this.logCityName = logCityName;
	}

	public String getLogLontitude() {
		return logLontitude;
	}

	public void setLogLontitude(String logLontitude) {
		this.logLontitude = logLontitude;
	}

	public String getLogLatitude() {
		return logLatitude;
	}

	public void setLogLatitude(String logLatitude) {
		this.logLatitude = logLatitude;
	}

	/**
	 * Declared after the other accessors but still part of the object's serialized state.
	 */
	private String pushDeviceToken;

	public String getPushDeviceToken() {
		return pushDeviceToken;
	}

	public void setPushDeviceToken(String pushDeviceToken) {
		this.pushDeviceToken = pushDeviceToken;
	}
}
