/*
 * Wraps one advertisement response with how often it has been shown and when it was last shown.
 * addDisplayNum raises the count by one; the last display time is only changed through its setter,
 * so callers update both together.
 */
package com.tortevia.mobookshop.entities.model;

import com.tortevia.mobookshop.entities.response.AdvertisementResponseInfoData;

/**
 * 功能：广告数据
 */
public class AdvertisementModel {
	/**
	 * 应答内容
	 */
	private AdvertisementResponseInfoData data;
	/**
	 * 显示次数
	 */
	private int displayNum;
	/**
	 * 上一次显示时间
	 */
	private long previousDisplayTime;

	public AdvertisementResponseInfoData getData() {
		return data;
	}

	public void setData(AdvertisementResponseInfoData data) {
		this.data = data;
	}

	public int getDisplayNum() {
		return displayNum;
	}

	public void setDisplayNum(int displayNum) {
		this.displayNum = displayNum;
	}

	public long getPreviousDisplayTime() {
		return previousDisplayTime;
	}

	public void setPreviousDisplayTime(long previousDisplayTime) {
		this.previousDisplayTime = previousDisplayTime;
	}

	/**
	 * Increments the stored count in place; it does not touch previousDisplayTime.
	 */
	public void addDisplayNum(){
		this.displayNum++;
	}

}
