/*
 * Queries a user's book orders. queryBookOrderInfo packs the user's identity, a flag, the
 * registration time and a payment time stamp into one request-data object. It posts that object,
 * with the base model named queryBookOrderInfo, to the book-order URL, and the reply goes to the
 * caller's callback. One shared instance comes from getInstance.
 */
package com.tortevia.mobookshop.httpapi;

import android.content.Context;

import com.tortevia.library.network.HttpApi;
import com.tortevia.library.network.callback.ResponseCallback;
import com.tortevia.library.network.model.BaseRequestModel;
import com.tortevia.mobookshop.entities.request.BookOrderInfoRequestData;

public class BookOrderApi extends  HttpApi {
	private static BookOrderApi  instance = null ;
	private static String BASE_URL = Url.BOOK_ORDER;

	public static BookOrderApi getInstance()
	{
		if (instance == null) {
			instance = new  BookOrderApi();
		}
		return instance;
	}
	
	public void queryBookOrderInfo(Context context,String userKeyID,String mobilePhone,int flag,long userRegTime,String payTimeStamp,ResponseCallback callback)
	{
		BaseRequestModel  baseRequestModel =  new BaseRequestModel(context);
		baseRequestModel.setMethod("queryBookOrderInfo");
		BookOrderInfoRequestData  bookOrderInfoRequestData = new BookOrderInfoRequestData();
		// The setters take strings, so flag and userRegTime are turned into decimal text: flag 1
		// becomes "1" and userRegTime 42L becomes "42". payTimeStamp is already a string and is
		// passed as given.
		bookOrderInfoRequestData.setFlag(String.valueOf(flag)); 
		bookOrderInfoRequestData.setMobilePhone(mobilePhone);
		bookOrderInfoRequestData.setPayTimeStamp(payTimeStamp);
		bookOrderInfoRequestData.setUserKeyID(userKeyID);
		bookOrderInfoRequestData.setUserRegTime(String.valueOf(userRegTime));
		baseRequestModel.setData(bookOrderInfoRequestData);
		post(BASE_URL, baseRequestModel, bookOrderInfoRequestData, callback);
		
	}
	
}
