/*
 * Sends login-related requests to the login URL: automatic login with a stored user key, login by
 * mobile verification code, sending login or binding codes, third-party account login, and binding
 * a third-party account to a mobile number. Each method builds a BaseRequestModel from the
 * context, names the server method and fills a request-data object. It attaches that object and
 * posts both with the caller's callback. Coordinates passed as doubles are turned into strings
 * before sending. Only thirdAccountLogin returns anything: the request data it just posted.
 */
package com.tortevia.mobookshop.httpapi;

import android.content.Context;

import com.tortevia.library.network.HttpApi;
import com.tortevia.library.network.callback.ResponseCallback;
import com.tortevia.library.network.model.BaseRequestModel;
import com.tortevia.mobookshop.entities.request.AutoLoginRequestData;
import com.tortevia.mobookshop.entities.request.MobileVailCodeLoginRequestData;
import com.tortevia.mobookshop.entities.request.ThirdAccountBindMobileLoginRequestData;
import com.tortevia.mobookshop.entities.request.ThirdAccountLoginRequestData;
import com.tortevia.mobookshop.entities.request.VaildCodeRequestData;

public class LoginApi extends HttpApi {
	private static LoginApi  instance = null ;
	/**
	 * Unlike the URL constants in the sibling classes, this is an instance field. getInstance
	 * hands out a single object, so in practice there is one copy.
	 */
	private String BASE_URL = Url.LOGIN;
	
	public static  LoginApi   getInstance()
	{
		if(instance ==null )
		{
			instance = new LoginApi();
		}
		return instance;
	}
	
	/**
	 * The user is recognised by userKeyID alone. The location arrives already as strings and is
	 * set unchanged, unlike the double-based logins below.
	 */
	public void autoLogin(Context context,String userKeyID,String logCityCode,String logCityName,String logLontitude,String logLatitude,String pushDeviceToken,ResponseCallback responseCallback)
	{
		BaseRequestModel baseRequestModel = new  BaseRequestModel(context);
		baseRequestModel.setMethod("autoLogin");
		AutoLoginRequestData  autoLoginRequestData = new AutoLoginRequestData();
		autoLoginRequestData.setPushDeviceToken(pushDeviceToken);
		autoLoginRequestData.setUserKeyID(userKeyID);
		autoLoginRequestData.setLogCityName(logCityName);
		autoLoginRequestData.setLogLatitude(logLatitude);
		autoLoginRequestData.setLogLontitude(logLontitude);
		autoLoginRequestData.setLogCityCode(logCityCode);
		baseRequestModel.setData(autoLoginRequestData);
		post(BASE_URL, baseRequestModel, autoLoginRequestData, responseCallback);
	}
	
	/**
	 * appVailCode and userVailCode go to separate fields, and sendVailcodeTime is passed through
	 * as text. Coordinates are converted with String.valueOf, so latitude 39.9 becomes "39.9" and
	 * a very small value such as 0.0001 becomes "1.0E-4".
	 */
	public void mobileValicodeLogin(Context context,String mobilePhone, String appVailCode, String userVailCode, double lontitude, double latitude,String cityCode,String cityName,String pushDeviceToken,String sendVailcodeTime,ResponseCallback responseCallback)
	{
		BaseRequestModel  baseRequestModel = new BaseRequestModel(context);
		baseRequestModel.setMethod("mobileValicodeLogin");
		
		MobileVailCodeLoginRequestData mobileVailCodeLoginRequestData = new MobileVailCodeLoginRequestData();
		mobileVailCodeLoginRequestData.setMobilePhone(mobilePhone);
		mobileVailCodeLoginRequestData.setAppValicode(appVailCode);
		mobileVailCodeLoginRequestData.setLogCityCode(cityCode);
		mobileVailCodeLoginRequestData.setLogCityName(cityName);
		mobileVailCodeLoginRequestData.setPushDeviceToken(pushDeviceToken);
		mobileVailCodeLoginRequestData.setSendValicodeTime(sendVailcodeTime);
		mobileVailCodeLoginRequestData.setLogLatitude(String.valueOf(latitude));
		mobileVailCodeLoginRequestData.setLogLontitude(String.valueOf(lontitude));
		mobileVailCodeLoginRequestData.setUserValicode(userVailCode);
		baseRequestModel.setData(mobileVailCodeLoginRequestData);
		post(BASE_URL, baseRequestModel, mobileVailCodeLoginRequestData, responseCallback);
	}
	/**
	 * Requests a login code for mobilePhone; only the phone number and appVailCode are sent.
	 */
	public void sendLoginCode(Context context, String appVailCode, String mobilePhone,ResponseCallback responseCallback)
	{
		BaseRequestModel  baseRequestModel = new BaseRequestModel(context);
		baseRequestModel.setMethod("sendLoginCode");
		
		VaildCodeRequestData vaildCodeRequestData  = new VaildCodeRequestData();
		vaildCodeRequestData.setMobilePhone(mobilePhone);
		vaildCodeRequestData.setAppValicode(appVailCode);
		baseRequestModel.setData(vaildCodeRequestData);
		post(BASE_URL,baseRequestModel,vaildCodeRequestData,responseCallback);
	}
	/**
	 * Uses the same request type and fields as sendLoginCode. The base model names the server
	 * method sendBindingCode, which differs from this Java method's name.
	 */
	public void sendBindCode(Context context, String appVailCode, String mobilePhone,ResponseCallback callback)
	{
		BaseRequestModel  baseRequestModel = new BaseRequestModel(context);
		baseRequestModel.setMethod("sendBindingCode");
		VaildCodeRequestData vaildCodeRequestData  = new VaildCodeRequestData();
		vaildCodeRequestData.setMobilePhone(mobilePhone);
		vaildCodeRequestData.setAppValicode(appVailCode);
		baseRequestModel.setData(vaildCodeRequestData);
		post(BASE_URL,baseRequestModel,vaildCodeRequestData,callback);
	}
	/**
	 * Builds and posts the third-party login. Gender is sent as both an ID and a name, and the
	 * coordinates are converted with String.valueOf.
	 */
	public ThirdAccountLoginRequestData thirdAccountLogin(Context context, String thirdPlatID,String thirdPlatName,
			                                              String uniqueID, String thirdPlatNickName, String thirdPlatHeadImg,
			                                              String genderID,	  String genderName, double logLontitude, 
			                                              double logLatitude,String logCityCode, 	 String logCityName,
			                                              String pushDeviceToken,ResponseCallback callback)
	{
		BaseRequestModel baseModel = new  BaseRequestModel(context);
		baseModel.setMethod("thirdAccountLogin");
		ThirdAccountLoginRequestData  businessModel = new ThirdAccountLoginRequestData();
		businessModel.setLogCityCode(logCityCode);
		businessModel.setLogCityName(logCityName);
		businessModel.setLogLontitude(String.valueOf(logLontitude));
		businessModel.setGenderID(genderID);
		businessModel.setGenderName(genderName);
		businessModel.setThirdPlatID(thirdPlatID);
		businessModel.setThirdPlatHeadImg(thirdPlatHeadImg);
		businessModel.setThirdPlatName(thirdPlatName);
		businessModel.setUniqueID(uniqueID);
		businessModel.setThirdPlatNickName(thirdPlatNickName);
		businessModel.setLogLatitude(String.valueOf(logLatitude));
		businessModel.setPushDeviceToken(pushDeviceToken);
		baseModel.setData(businessModel);
		post(BASE_URL, baseModel, businessModel, callback);
		
		// The caller gets back the same object that was attached to the request. This happens as
		// soon as post returns; nothing here waits for the callback.
		return businessModel;
	} 
	
	/**
	 * Combines the mobile-code login fields (phone, both codes, sendValicodeTime) with the
	 * third-party account fields of thirdAccountLogin in a single request. Coordinates are
	 * converted with String.valueOf as in the other logins. Unlike thirdAccountLogin, it returns
	 * nothing.
	 */
	public void thirdAccountBindMobileLogin(Context context,String mobilePhone,String appValicode,String userValicode,
									        String thirdPlatID,String thirdPlatName,String uniqueID,			  String thirdPlatNickName,
									        String thirdPlatHeadImg,String genderID,String genderName,double logLontitude,
									        double logLatitude,String logCityCode,String logCityName,String pushDeviceToken,String sendValicodeTime,
									        ResponseCallback callback)
	{
		BaseRequestModel baseModel = new  BaseRequestModel(context);
		baseModel.setMethod("thirdAccountBindMobileLogin");
		ThirdAccountBindMobileLoginRequestData businessModel  = new ThirdAccountBindMobileLoginRequestData();
		businessModel.setMobilePhone(mobilePhone);
		businessModel.setAppValicode(appValicode);
		businessModel.setUserValicode(userValicode);
		businessModel.setThirdPlatID(thirdPlatID);
		businessModel.setThirdPlatName(thirdPlatName);
		businessModel.setUniqueID(uniqueID);
		businessModel.setThirdPlatNickName(thirdPlatNickName);
		businessModel.setThirdPlatHeadImg(thirdPlatHeadImg);
		businessModel.setGenderID(genderID);
		businessModel.setSendValicodeTime(sendValicodeTime);
		businessModel.setGenderName(genderName);
		businessModel.setLogLontitude(String.valueOf(logLontitude));
		businessModel.setLogLatitude(String.valueOf(logLatitude));
		businessModel.setPushDeviceToken(pushDeviceToken);
		businessModel.setLogCityCode(logCityCode);
		businessModel.setLogCityName(logCityName);
		baseModel.setData(businessModel);
		post(BASE_URL, baseModel, businessModel, callback);
	} 
}
