/*
 * Sends the requests for returning a rented book to a cabin grid: querying the return money
 * information for an order, opening a grid, querying whether it opened or closed, and cancelling
 * either the open request or the return. All calls go to the one URL in BASE_URL, so the method
 * name set on each BaseRequestModel picks the server operation. Every request after
 * queryReturnBookMoneyInfo is keyed by the user key, phone, bookOrderKeyID and bookGridNo. Only
 * openGridToReturnBook adds location and an unlock flag. Each call builds new request objects,
 * leaving the singleton as the only shared state.
 */
package com.tortevia.mobookshop.httpapi;

import android.content.Context;

import com.tortevia.library.network.HttpApi;
import com.tortevia.library.network.callback.ResponseCallback;
import com.tortevia.library.network.model.BaseRequestModel;
import com.tortevia.mobookshop.entities.request.OpenGridToReturnBookRequestData;
import com.tortevia.mobookshop.entities.request.QueryCloseGridResultForReturnBookRequestData;
import com.tortevia.mobookshop.entities.request.QueryOpenGridResultForReturnBookRequestData;
import com.tortevia.mobookshop.entities.request.QueryReturnBookMoneyInfoRequestData;
import com.tortevia.mobookshop.entities.request.RepealOpenGridRequestOfReturnBookRequestData;
import com.tortevia.mobookshop.entities.request.RepealReturnBookRequestData;

public class ReturnBookApi extends HttpApi {
    /**
     * One URL for all return-book calls in this class.
     */
    private static String BASE_URL = Url.RETURN_BOOK;
    private static ReturnBookApi instance = null;

    public static final ReturnBookApi getInstance() {
        // Creates the instance on the first call only; later calls return the same object.
        if (instance == null) {
            instance = new ReturnBookApi();
        }
        return instance;
    }


    /**
     * Query return book money
     *
     * @param bookOrderKeyID
     * @param userKeyID
     * @param callback
     */
    public void queryReturnBookMoneyInfo(Context context, String bookOrderKeyID, String userKeyID, ResponseCallback callback) {
        BaseRequestModel baseRequestModel = new BaseRequestModel(context);
        baseRequestModel.setMethod("queryReturnBookMoneyInfo");
        QueryReturnBookMoneyInfoRequestData businessRequestModel = new QueryReturnBookMoneyInfoRequestData();
        businessRequestModel.setBookOrderKeyID(bookOrderKeyID);
        businessRequestModel.setUserKeyID(userKeyID);
        baseRequestModel.setData(businessRequestModel);
        post(BASE_URL, baseRequestModel, businessRequestModel, callback);
    }


    /**
     * The only return call carrying city and coordinates. As in repealReturnBook, bookGridNo comes
     * before bookOrderKeyID, whereas the two query calls and repealOpenGridRequestOfReturnBook
     * take the order key first.
     */
    public void openGridToReturnBook(Context context, String userKeyID, String mobilePhone
            , String pushDeviceToken, String bookGridNo, String bookOrderKeyID, String cityCode, String cityName
            , double longitude, double latitude, int unlockFlag, ResponseCallback callback) {
        BaseRequestModel baseRequestModel = new BaseRequestModel(context);
        baseRequestModel.setMethod("openGridToReturnBook");
        OpenGridToReturnBookRequestData businessRequestModel = new OpenGridToReturnBookRequestData();
        businessRequestModel.setUserKeyID(userKeyID);
        businessRequestModel.setMobilePhone(mobilePhone);
        businessRequestModel.setPushDeviceToken(pushDeviceToken);
        businessRequestModel.setBookOrderKeyID(bookOrderKeyID);
        businessRequestModel.setBookGridNo(bookGridNo);
        businessRequestModel.setCityCode(cityCode);
        businessRequestModel.setCityName(cityName);
        // String.valueOf turns the doubles and the int flag into text, e.g. latitude 22.5 becomes
        // "22.5" and unlockFlag 1 becomes "1". No range check is made on any of them.
        businessRequestModel.setLatitude(String.valueOf(latitude));
        businessRequestModel.setLongitude(String.valueOf(longitude));
        businessRequestModel.setUnlockFlag(String.valueOf(unlockFlag));
        baseRequestModel.setData(businessRequestModel);
        post(BASE_URL, baseRequestModel, businessRequestModel, callback);
    }

    /**
     * Has the same five fields as repealOpenGridRequestOfReturnBook and
     * queryCloseGridResultForReturnBook; only the method name separates these three requests.
     */
    public void queryOpenGridResultForReturnBook(Context context, String userKeyID, String mobilePhone
            , String pushDeviceToken, String bookOrderKeyID, String bookGridNo, ResponseCallback callback) {
        BaseRequestModel baseRequestModel = new BaseRequestModel(context);
        baseRequestModel.setMethod("queryOpenGridResultForReturnBook");
        QueryOpenGridResultForReturnBookRequestData businessRequestModel = new QueryOpenGridResultForReturnBookRequestData();
        businessRequestModel.setUserKeyID(userKeyID);
        businessRequestModel.setMobilePhone(mobilePhone);
        businessRequestModel.setPushDeviceToken(pushDeviceToken);
        businessRequestModel.setBookOrderKeyID(bookOrderKeyID);
        businessRequestModel.setBookGridNo(bookGridNo);
        baseRequestModel.setData(businessRequestModel);
        post(BASE_URL, baseRequestModel, businessRequestModel, callback);
    }

    public void repealOpenGridRequestOfReturnBook(Context context, String userKeyID, String mobilePhone
            , String pushDeviceToken, String bookOrderKeyID, String bookGridNo, ResponseCallback callback) {
        BaseRequestModel baseRequestModel = new BaseRequestModel(context);
        baseRequestModel.setMethod("repealOpenGridRequestOfReturnBook");
        RepealOpenGridRequestOfReturnBookRequestData businessRequestData = new RepealOpenGridRequestOfReturnBookRequestData();
        businessRequestData.setUserKeyID(userKeyID);
        businessRequestData.setBookOrderKeyID(bookOrderKeyID);
        businessRequestData.setMobilePhone(mobilePhone);
        businessRequestData.setPushDeviceToken(pushDeviceToken);
        businessRequestData.setBookGridNo(bookGridNo);
        baseRequestModel.setData(businessRequestData);
        post(BASE_URL, baseRequestModel, businessRequestData, callback);
    }

    public void queryCloseGridResultForReturnBook(Context context, String userKeyID, String mobilePhone
            , String pushDeviceToken, String bookOrderKeyID, String bookGridNo, ResponseCallback callback) {
        BaseRequestModel baseRequestModel = new BaseRequestModel(context);
        baseRequestModel.setMethod("queryCloseGridResultForReturnBook");
        QueryCloseGridResultForReturnBookRequestData businessModel = new QueryCloseGridResultForReturnBookRequestData();
        businessModel.setMobilePhone(mobilePhone);
        businessModel.setUserKeyID(userKeyID);
        businessModel.setPushDeviceToken(pushDeviceToken);
        businessModel.setBookGridNo(bookGridNo);
        businessModel.setBookOrderKeyID(bookOrderKeyID);
        baseRequestModel.setData(businessModel);
        post(BASE_URL, baseRequestModel, businessModel, callback);
    }

    /**
     * Unlike the other grid calls in this class, it sends no pushDeviceToken, only the user key,
     * phone, grid number and order key.
     */
    public void repealReturnBook(Context context,String userKeyID,String mobilePhone,String bookGridNo,String bookOrderKeyID,ResponseCallback callback){
        BaseRequestModel baseRequestModel = new BaseRequestModel(context);
        baseRequestModel.setMethod("repealReturnBook");
        RepealReturnBookRequestData businessModel = new RepealReturnBookRequestData();
        businessModel.setUserKeyID(userKeyID);
        businessModel.setBookGridNo(bookGridNo);
        businessModel.setBookOrderKeyID(bookOrderKeyID);
        businessModel.setMobilePhone(mobilePhone);
        baseRequestModel.setData(businessModel);
        post(BASE_URL,baseRequestModel,businessModel,callback);
    }


}
