/*
 * Sends a book's social requests to the social URL: a summary query, like and revoke like, posting
 * and deleting comments, and two comment listings (one by popularity, one by date). Every method
 * builds a BaseRequestModel from the context, names the server method and fills a request-specific
 * data object. It attaches that object with setData and passes both to the inherited post with the
 * caller's callback, so results come back only through that callback. Calls share no state beyond
 * the single instance from getInstance and the fixed URL.
 */
package com.tortevia.mobookshop.httpapi;

import android.content.Context;

import com.tortevia.library.network.HttpApi;
import com.tortevia.library.network.callback.ResponseCallback;
import com.tortevia.library.network.model.BaseRequestModel;
import com.tortevia.mobookshop.entities.request.BookCommentRequestData;
import com.tortevia.mobookshop.entities.request.BookLikeRequestData;
import com.tortevia.mobookshop.entities.request.DeleteBookCommentRequestData;
import com.tortevia.mobookshop.entities.request.QueryBookCommentByDateRequestData;
import com.tortevia.mobookshop.entities.request.QueryBookCommentByHotRequestData;
import com.tortevia.mobookshop.entities.request.QueryBookSocialRequestData;

import java.sql.Timestamp;

public class BookSocialApi extends HttpApi {
	private static BookSocialApi  instance = null ;
	private static String BASE_URL = Url.SOCIAL;
	
	/**
	 * Creates the instance lazily on the first call; later calls return the same object.
	 */
	public static  BookSocialApi  getInstance()
	{
		if(instance == null )
		{
			instance = new BookSocialApi();
		}
		return instance;
	}
	
	/**
	 * Needs only the book and the user, with no phone number or stock key, unlike the write
	 * actions below.
	 */
	public void queryBookSocial(Context context,String bookInfoKeyID,String userKeyID,ResponseCallback callback)
	{
		BaseRequestModel  baseRequestModel  = new  BaseRequestModel( context);
		baseRequestModel.setMethod("queryBookSocial");
		
		QueryBookSocialRequestData queryBookSocialRequestData = new QueryBookSocialRequestData();
		queryBookSocialRequestData.setBookInfoKeyID(bookInfoKeyID);
		queryBookSocialRequestData.setUserKeyID(userKeyID);
		baseRequestModel.setData(queryBookSocialRequestData);
		post(BASE_URL, baseRequestModel, queryBookSocialRequestData, callback);
	}
	
	/**
	 * Identifies the user by userKeyID and mobilePhone, and the book by both its info key and its
	 * stock key.
	 */
	public  void  bookLike(Context context,String userKeyID,String mobilePhone,String bookInfoKeyID,String bookStockKeyID,ResponseCallback callback)
	{
		BaseRequestModel  baseRequestModel  = new  BaseRequestModel( context);
		baseRequestModel.setMethod("bookLike");
		
		BookLikeRequestData bookLikeRequestData = new BookLikeRequestData();
		bookLikeRequestData.setUserKeyID(userKeyID);
		bookLikeRequestData.setMobilePhone(mobilePhone);
		bookLikeRequestData.setBookInfoKeyID(bookInfoKeyID);
		bookLikeRequestData.setBookStockKeyID(bookStockKeyID);
		baseRequestModel.setData(bookLikeRequestData);
		post(BASE_URL, baseRequestModel, bookLikeRequestData, callback);
	}
	/**
	 * Uses the same request type as bookLike but leaves the stock key unset. Only the method name
	 * revokeBookLike on the base model separates the two requests.
	 */
	public  void  revokeBookLike(Context context,String userKeyID,String mobilePhone,String bookInfoKeyID,ResponseCallback callback)
	{
		BaseRequestModel  baseRequestModel  = new  BaseRequestModel( context);
		baseRequestModel.setMethod("revokeBookLike");
		
		BookLikeRequestData bookLikeRequestData = new BookLikeRequestData();
		bookLikeRequestData.setUserKeyID(userKeyID);
		bookLikeRequestData.setMobilePhone(mobilePhone);
		bookLikeRequestData.setBookInfoKeyID(bookInfoKeyID);
		baseRequestModel.setData(bookLikeRequestData);
		post(BASE_URL, baseRequestModel, bookLikeRequestData, callback);
	}
	
	/**
	 * Besides the text in comment, the request carries commentKeyID and both book keys. All the
	 * values are set unchanged.
	 */
	public void bookComment(Context context,String userKeyID,String mobilePhone,String bookInfoKeyID,String comment,String commentKeyID,String bookStockKeyID,ResponseCallback callback)
	{
		BaseRequestModel  baseRequestModel  = new  BaseRequestModel( context);
		baseRequestModel.setMethod("bookComment");
		
		BookCommentRequestData  bookCommentRequestData = new BookCommentRequestData();
		bookCommentRequestData.setUserKeyID(userKeyID);
		bookCommentRequestData.setMobilePhone(mobilePhone);
		bookCommentRequestData.setBookInfoKeyID(bookInfoKeyID);
		bookCommentRequestData.setComment(comment);
		bookCommentRequestData.setCommentKeyID(commentKeyID);
		bookCommentRequestData.setBookStockKeyID(bookStockKeyID);
		baseRequestModel.setData(bookCommentRequestData);
		post(BASE_URL, baseRequestModel, bookCommentRequestData, callback);
	}
	/**
	 * Unlike the date listing below, this takes no time stamp, so the request carries no paging
	 * point.
	 */
	public  void  queryBookCommentByHot(Context context,String bookInfoKeyID,String userKeyID,String bookStockKeyID,ResponseCallback callback)
	{
		BaseRequestModel  baseRequestModel  = new  BaseRequestModel( context);
		baseRequestModel.setMethod("queryBookCommentByHot");
		QueryBookCommentByHotRequestData data = new QueryBookCommentByHotRequestData();
		data.setBookInfoKeyID(bookInfoKeyID);
		data.setUserKeyID(userKeyID);
		data.setBookStockKeyID(bookStockKeyID);
		baseRequestModel.setData(data);
		post(BASE_URL, baseRequestModel, data, callback);
	}
	
	/**
	 * timeStamp (java.sql.Timestamp) is the paging point in time, handed to the request data
	 * unchanged.
	 */
	public  void  queryBookCommentByDate(Context context,String bookInfoKeyID,String userKeyID,Timestamp timeStamp,String bookStockKeyID,ResponseCallback callback)
	{
		BaseRequestModel  baseRequestModel  = new  BaseRequestModel( context);
		baseRequestModel.setMethod("queryBookCommentByDate");
		QueryBookCommentByDateRequestData data = new QueryBookCommentByDateRequestData();
		data.setBookInfoKeyID(bookInfoKeyID);
		data.setUserKeyID(userKeyID);
		data.setTimeStamp(timeStamp);
		data.setBookStockKeyID(bookStockKeyID);
		baseRequestModel.setData(data);
		post(BASE_URL, baseRequestModel, data, callback);
	}
	/**
	 * The comment to delete is named by bookCommentID rather than the commentKeyID used by the
	 * other calls, and no stock key is sent.
	 */
	public void deleteBookComment(Context context,String userKeyID,String mobilePhone,String bookCommentID,String bookInfoKeyID,ResponseCallback callback)
	{
		BaseRequestModel  baseRequestModel  = new  BaseRequestModel( context);
		baseRequestModel.setMethod("deleteBookComment");
		DeleteBookCommentRequestData data = new DeleteBookCommentRequestData();
		data.setBookInfoKeyID(bookInfoKeyID);
		data.setMobilePhone(mobilePhone);
		data.setBookCommentID(bookCommentID);
		data.setUserKeyID(userKeyID);
		baseRequestModel.setData(data);
	    post(BASE_URL, baseRequestModel, data, callback);
	}
}
