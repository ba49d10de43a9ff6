/*
 * Fetches advertisement info for a user. getAds wraps the user, phone and city details in a
 * request-data object, attaches it to a base request model named getAds, and posts both to the ads
 * URL through the inherited executePost. Unlike the callback-based calls elsewhere, it returns the
 * reply as a String and lets any exception propagate to the caller.
 */
package com.tortevia.mobookshop.httpapi;

import android.content.Context;

import com.tortevia.library.network.HttpApi;
import com.tortevia.library.network.model.BaseRequestModel;
import com.tortevia.mobookshop.entities.request.GetAdvertisementInfoRequestData;

public class AdsInfoApi  extends  HttpApi{
	private static final String ADS_URL = Url.ADS_INFO;
	private static  AdsInfoApi  instance = null ;
	public static AdsInfoApi getInstance()
	{
		if (instance == null) {
			instance = new AdsInfoApi();
		}
		return instance;
	}
	/**
	 * mobilePhone is stored as the request's user account. The request data is built with the
	 * context, unlike the no-argument constructors used for other request types.
	 */
	public String getAds(Context context,String userID,
			String mobilePhone,String userCity,String phoneBrand,String phoneVersion)throws Exception 
	{
		BaseRequestModel baseRequestModel = new BaseRequestModel(context);
		baseRequestModel.setMethod("getAds");
		GetAdvertisementInfoRequestData businessData = new GetAdvertisementInfoRequestData(context);
		businessData.setPhoneBrand(phoneBrand);
		businessData.setPhoneVersion(phoneVersion);
		businessData.setUserAccount(mobilePhone);
		businessData.setUserCity(userCity);
		businessData.setUserID(userID);
		baseRequestModel.setData(businessData);
		return executePost(ADS_URL, baseRequestModel, businessData);
	}
	
}
