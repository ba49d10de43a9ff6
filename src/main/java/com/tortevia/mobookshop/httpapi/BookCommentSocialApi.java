/*
 * Sends the social actions on a book comment to the comment-social URL: like, revoke like, report
 * and share. Each method follows the same sequence. It builds a BaseRequestModel from the context,
 * names the server method, fills a request-data object and attaches it with setData. It then hands
 * both the model and the data object to the inherited post, along with the caller's callback. The
 * methods return nothing, so any answer reaches the caller only through that callback. One shared
 * instance comes from getInstance.
 */
package com.tortevia.mobookshop.httpapi;

import android.content.Context;

import com.tortevia.library.network.HttpApi;
import com.tortevia.library.network.callback.ResponseCallback;
import com.tortevia.library.network.model.BaseRequestModel;
import com.tortevia.mobookshop.entities.request.BookCommentLikeRequestData;
import com.tortevia.mobookshop.entities.request.BookCommentReportRequestData;
import com.tortevia.mobookshop.entities.request.BookCommentShareRequestData;

public class BookCommentSocialApi extends HttpApi {

	private static BookCommentSocialApi  instance = null ;
	private static String BASE_URL = Url.COMMENT_SOCIAL;
	
	/**
	 * Creates the instance lazily on the first call and returns that same object on every later
	 * call.
	 */
	public static  BookCommentSocialApi  getInstance()
	{
		if(instance == null )
		{
			instance = new BookCommentSocialApi();
		}
		return instance;
	}
	
	/**
	 * The user is identified by both userKeyID and mobilePhone. The comment is identified by
	 * commentKeyID together with the book's bookInfoKeyID and bookStockKeyID.
	 */
	public void bookCommentLike(Context context,String userKeyID, String mobilePhone, String commentKeyID, 
								String bookInfoKeyID, String bookStockKeyID,ResponseCallback callback)
	{
		BaseRequestModel  baseRequestModel  = new  BaseRequestModel( context);
		baseRequestModel.setMethod("bookCommentLike");
		
		BookCommentLikeRequestData bookCommentLikeRequestData = new BookCommentLikeRequestData();
		bookCommentLikeRequestData.setUserKeyID(userKeyID);
		bookCommentLikeRequestData.setMobilePhone(mobilePhone);
		bookCommentLikeRequestData.setCommentKeyID(commentKeyID);
		bookCommentLikeRequestData.setBookInfoKeyID(bookInfoKeyID);
		bookCommentLikeRequestData.setBookStockKeyID(bookStockKeyID);
		baseRequestModel.setData(bookCommentLikeRequestData);
		post(BASE_URL, baseRequestModel, bookCommentLikeRequestData, callback);
	}
	/**
	 * Uses the same request type as bookCommentLike but takes no bookStockKeyID and never sets it,
	 * so only four of the like fields are filled. The two requests differ only in the method name
	 * set on the base model.
	 */
	public void revokeBookCommentLike(Context context,String userKeyID, String mobilePhone, String commentKeyID, 
								String bookInfoKeyID,ResponseCallback callback)
	{
		BaseRequestModel  baseRequestModel  = new  BaseRequestModel( context);
		baseRequestModel.setMethod("revokeBookCommentLike");
		
		BookCommentLikeRequestData bookCommentLikeRequestData = new BookCommentLikeRequestData();
		bookCommentLikeRequestData.setUserKeyID(userKeyID);
		bookCommentLikeRequestData.setMobilePhone(mobilePhone);
		bookCommentLikeRequestData.setCommentKeyID(commentKeyID);
		bookCommentLikeRequestData.setBookInfoKeyID(bookInfoKeyID);
		baseRequestModel.setData(bookCommentLikeRequestData);
		post(BASE_URL, baseRequestModel, bookCommentLikeRequestData, callback);
	}
	/**
	 * Carries the same identifying fields as a like, but in its own report request type, under the
	 * method name bookCommentReport.
	 */
	public  void  bookCommentReport(Context context,String userKeyID, String mobilePhone, String commentKeyID, 
									String  bookInfoKeyID, String   bookStockKeyID,ResponseCallback callback)
	{
		BaseRequestModel  baseRequestModel  = new  BaseRequestModel( context);
		baseRequestModel.setMethod("bookCommentReport");
		BookCommentReportRequestData  bookCommentReportRequestData =  new BookCommentReportRequestData();
		bookCommentReportRequestData.setUserKeyID(userKeyID);
		bookCommentReportRequestData.setMobilePhone(mobilePhone);
		bookCommentReportRequestData.setCommentKeyID(commentKeyID);
		bookCommentReportRequestData.setBookInfoKeyID(bookInfoKeyID);
		bookCommentReportRequestData.setBookStockKeyID(bookStockKeyID);
		baseRequestModel.setData(bookCommentReportRequestData);
		post(BASE_URL, baseRequestModel, bookCommentReportRequestData, callback);
	}
	/**
	 * On top of the like fields, this records the share channel by both its ID and its name. In
	 * the signature the channel parameters come before bookStockKeyID, so callers must follow that
	 * order and not the setter order.
	 */
	public void  bookCommentShare(Context context,String userKeyID, String mobilePhone, String commentKeyID,
								  String bookInfoKeyID, String shareChannelID,String shareChannelName,
							      String bookStockKeyID,ResponseCallback callback)
	{
		BaseRequestModel  baseRequestModel  = new  BaseRequestModel( context);
		baseRequestModel.setMethod("bookCommentShare");
		
		BookCommentShareRequestData bookCommentShareRequestData = new BookCommentShareRequestData();
		bookCommentShareRequestData.setUserKeyID(userKeyID);
		bookCommentShareRequestData.setMobilePhone(mobilePhone);
		bookCommentShareRequestData.setCommentKeyID(commentKeyID);
		bookCommentShareRequestData.setBookInfoKeyID(bookInfoKeyID);
		bookCommentShareRequestData.setBookStockKeyID(bookStockKeyID);
		bookCommentShareRequestData.setShareChannelID(shareChannelID);
		bookCommentShareRequestData.setShareChannelName(shareChannelName);
		baseRequestModel.setData(bookCommentShareRequestData);
		post(BASE_URL, baseRequestModel, bookCommentShareRequestData, callback);
	}
}
