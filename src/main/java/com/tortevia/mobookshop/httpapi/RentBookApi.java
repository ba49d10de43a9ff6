/*
 * Sends the requests for renting a book from a book cabin: finding cabins near a location, listing
 * the books in a grid, opening a grid, querying the result of that opening, confirming or
 * cancelling the rental order, and querying the user's rented books. Every request goes to the
 * single URL held in BASE_URL, so the method name set on each BaseRequestModel alone chooses the
 * server operation, and some of those names differ from the Java method names. Each call builds
 * new request objects, so the singleton is the only shared state. Most methods take the user key
 * and phone as arguments; queryBookInfoInGrid reads them, and the city, from app-wide stores
 * instead.
 */
package com.tortevia.mobookshop.httpapi;

import android.content.Context;

import com.tortevia.library.network.HttpApi;
import com.tortevia.library.network.callback.ResponseCallback;
import com.tortevia.library.network.model.BaseRequestModel;
import com.tortevia.mobookshop.config.Storage;
import com.tortevia.mobookshop.data.DataClient;
import com.tortevia.mobookshop.entities.request.GetRentBookNumRequestData;
import com.tortevia.mobookshop.entities.request.OpenGridToRentBookRequestData;
import com.tortevia.mobookshop.entities.request.QueryBookCabinInfoRequestData;
import com.tortevia.mobookshop.entities.request.QueryBookInfoInGridRequestData;
import com.tortevia.mobookshop.entities.request.QueryOpenGridResultForRentBookRequestData;
import com.tortevia.mobookshop.entities.request.UserConfirmRentBookRequestData;
import com.tortevia.mobookshop.entities.request.UserRepealBookOrderRequestData;

public class RentBookApi extends HttpApi {
    /**
     * Shared by every request in this class; changing it moves all rent-book calls at once.
     */
    private final static String BASE_URL = Url.RENT_BOOK;
    private static RentBookApi instance = null;

    /**
     * Singleton method of creating RentBookApi
     *
     * @return instance
     */
    public static RentBookApi getInstance() {
        // Creates the instance on the first call only; later calls return the same object.
        if (instance == null) {
            instance = new RentBookApi();
        }
        return instance;
    }

    /**
     * query book cabin information by location
     *
     * @param responseCallback Http Callback
     */
    public void queryBookCabinInfo(Context context, String userKeyID, String mobilePhone,
                                   String cityCode, String cityName, Double longitude, Double latitude, Integer scale,
                                   ResponseCallback responseCallback) {
        BaseRequestModel baseRequestModel = new BaseRequestModel(context);
        baseRequestModel.setMethod("queryBookCabinInfo");
        // Unlike the other request-data objects in this class, this one is constructed with the
        // Context.
        QueryBookCabinInfoRequestData queryBookCabinInfoRequestData = new QueryBookCabinInfoRequestData(context);
        queryBookCabinInfoRequestData.setCityCode(cityCode);
        queryBookCabinInfoRequestData.setCityName(cityName);
        // Concatenation with "" turns each Double into text, e.g. 113.25 becomes "113.25". A null
        // Double becomes the text "null" rather than throwing.
        queryBookCabinInfoRequestData.setLongitude("" + longitude);
        queryBookCabinInfoRequestData.setLatitude("" + latitude);
        // The scale stays an Integer, unlike the coordinates, which are sent as strings.
        queryBookCabinInfoRequestData.setScale(scale);
        queryBookCabinInfoRequestData.setUserKeyID(userKeyID);
        queryBookCabinInfoRequestData.setMobilePhone(mobilePhone);
        baseRequestModel.setData(queryBookCabinInfoRequestData);

        post(BASE_URL, baseRequestModel, queryBookCabinInfoRequestData, responseCallback);
    }

    /**
     * Sends the coordinates as doubles, not as strings the way queryBookCabinInfo does. It takes
     * the city and the user identity from stores rather than from the caller.
     */
    public void queryBookInfoInGrid(Context context, String gridNo, double longitude, double latitude, ResponseCallback responseCallback) {
        BaseRequestModel baseRequestModel = new BaseRequestModel(context);
        baseRequestModel.setMethod("queryBookInfoInGrid");
        QueryBookInfoInGridRequestData queryBookInfoInGridRequestData = new QueryBookInfoInGridRequestData();
        // The city code and name are whatever the location store holds when this runs. They are
        // not derived from the latitude and longitude passed in.
        queryBookInfoInGridRequestData.setCityCode(Storage.withLocation().getCityCode());
        queryBookInfoInGridRequestData.setCityName(Storage.withLocation().getCityName());
        queryBookInfoInGridRequestData.setGridNo(gridNo);
        queryBookInfoInGridRequestData.setLatitude(latitude);
        queryBookInfoInGridRequestData.setLongitude(longitude);
        // The user key and phone are read from the user store. If getData() returns null, these
        // lines throw a NullPointerException before any request is built or sent.
        String userKeyID = DataClient.user(context).getData().getUserKeyID();
        String mobilePhone = DataClient.user(context).getData().getMobilePhone();
        queryBookInfoInGridRequestData.setUserKeyID(userKeyID);
        queryBookInfoInGridRequestData.setMobilePhone(mobilePhone);

        baseRequestModel.setData(queryBookInfoInGridRequestData);

        post(BASE_URL, baseRequestModel, queryBookInfoInGridRequestData, responseCallback);

    }

    /**
     * Asks the server to open a grid for renting. Among the grid and order calls it is the only
     * one that sends no bookOrderKeyID.
     */
    public void openGridToRentBook(Context context, String userKeyID, String mobilePhone, String pushDeviceToken, String cabinKeyID, String gridKeyID, String bookStockKeyID, String bookInfoKeyID
            , String bookGridNo, ResponseCallback responseCallback) {
        BaseRequestModel baseRequestModel = new BaseRequestModel(context);
        baseRequestModel.setMethod("openGridToRentBook");
        OpenGridToRentBookRequestData openGridToRentBookRequestData = new OpenGridToRentBookRequestData();
        openGridToRentBookRequestData.setBookGridNo(bookGridNo);
        openGridToRentBookRequestData.setBookInfoKeyID(bookInfoKeyID);
        openGridToRentBookRequestData.setBookStockKeyID(bookStockKeyID);
        openGridToRentBookRequestData.setCabinKeyID(cabinKeyID);
        openGridToRentBookRequestData.setMobilePhone(mobilePhone);
        openGridToRentBookRequestData.setPushDeviceToken(pushDeviceToken);
        openGridToRentBookRequestData.setGridKeyID(gridKeyID);
        openGridToRentBookRequestData.setUserKeyID(userKeyID);
        baseRequestModel.setData(openGridToRentBookRequestData);

        post(BASE_URL, baseRequestModel, openGridToRentBookRequestData, responseCallback);

    }

    /**
     * Carries every field of openGridToRentBook plus cabinNo and bookOrderKeyID, so the caller
     * must already hold the order key before asking for the open result.
     */
    public void queryOpenGridResultForRentBook(Context context, String userKeyID, String mobilePhone
            , String pushDeviceToken, String cabinKeyID, String cabinNo, String gridKeyID, String bookStockKeyID, String bookInfoKeyID
            , String bookGridNo, String bookOrderKeyID, ResponseCallback responseCallback) {
        BaseRequestModel baseRequestModel = new BaseRequestModel(context);
        baseRequestModel.setMethod("queryOpenGridResultForRentBook");
        QueryOpenGridResultForRentBookRequestData queryOpenGridResultForRentBookRequestData
                = new QueryOpenGridResultForRentBookRequestData();
        queryOpenGridResultForRentBookRequestData.setUserKeyID(userKeyID);
        queryOpenGridResultForRentBookRequestData.setGridKeyID(gridKeyID);
        queryOpenGridResultForRentBookRequestData.setPushDeviceToken(pushDeviceToken);
        queryOpenGridResultForRentBookRequestData.setMobilePhone(mobilePhone);
        queryOpenGridResultForRentBookRequestData.setCabinKeyID(cabinKeyID);
        queryOpenGridResultForRentBookRequestData.setBookGridNo(bookGridNo);
        queryOpenGridResultForRentBookRequestData.setBookInfoKeyID(bookInfoKeyID);
        queryOpenGridResultForRentBookRequestData.setBookOrderKeyID(bookOrderKeyID);
        queryOpenGridResultForRentBookRequestData.setBookStockKeyID(bookStockKeyID);
        queryOpenGridResultForRentBookRequestData.setCabinNo(cabinNo);
        baseRequestModel.setData(queryOpenGridResultForRentBookRequestData);

        post(BASE_URL, baseRequestModel, queryOpenGridResultForRentBookRequestData, responseCallback);
    }


    public void confirmRentBook(Context context, String userKeyID, String mobilePhone,
                                String pushDeviceToken, String bookOrderKeyID, String bookGridNo, String gridKeyID,
                                String cabinKeyID, ResponseCallback responseCallback) {
        BaseRequestModel baseRequestModel = new BaseRequestModel(context);
        // The server method name is "userConfirmRentBook", not the Java method name; the two must
        // stay matched to the server, not to each other.
        baseRequestModel.setMethod("userConfirmRentBook");
        UserConfirmRentBookRequestData userConfirmRentBookRequestData = new UserConfirmRentBookRequestData();
        userConfirmRentBookRequestData.setUserKeyID(userKeyID);
        userConfirmRentBookRequestData.setMobilePhone(mobilePhone);
        userConfirmRentBookRequestData.setBookOrderKeyID(bookOrderKeyID);
        userConfirmRentBookRequestData.setPushDeviceToken(pushDeviceToken);
        userConfirmRentBookRequestData.setBookGridNo(bookGridNo);
        userConfirmRentBookRequestData.setGridKeyID(gridKeyID);
        userConfirmRentBookRequestData.setCabinKeyID(cabinKeyID);
        baseRequestModel.setData(userConfirmRentBookRequestData);

        post(BASE_URL, baseRequestModel, userConfirmRentBookRequestData, responseCallback);
    }

    /**
     * 用户取消借书
     *
     * @param context
     * @param userKeyID
     * @param mobilePhone
     * @param pushDeviceToken
     * @param bookOrderKeyID
     * @param bookGridNo
     * @param gridKeyID
     * @param cabinKeyID
     * @param responseCallback
     */
    public void repealBookOrder(Context context, String userKeyID, String mobilePhone,
                                String pushDeviceToken, String bookOrderKeyID, String bookGridNo, String gridKeyID,
                                String cabinKeyID, ResponseCallback responseCallback) {
        BaseRequestModel baseRequestModel = new BaseRequestModel(context);
        // Sent as "userRepealBookOrder". The body has the same seven fields as confirmRentBook, so
        // the two requests differ only by this method name.
        baseRequestModel.setMethod("userRepealBookOrder");
        UserRepealBookOrderRequestData userRepealBookOrderRequestData = new UserRepealBookOrderRequestData();
        userRepealBookOrderRequestData.setUserKeyID(userKeyID);
        userRepealBookOrderRequestData.setMobilePhone(mobilePhone);
        userRepealBookOrderRequestData.setPushDeviceToken(pushDeviceToken);
        userRepealBookOrderRequestData.setBookGridNo(bookGridNo);
        userRepealBookOrderRequestData.setBookOrderKeyID(bookOrderKeyID);
        userRepealBookOrderRequestData.setGridKeyID(gridKeyID);
        userRepealBookOrderRequestData.setCabinKeyID(cabinKeyID);
        baseRequestModel.setData(userRepealBookOrderRequestData);

        post(BASE_URL, baseRequestModel, userRepealBookOrderRequestData, responseCallback);
    }

    /**
     * 查询在租图书
     * @param context
     * @param userKeyID
     * @param callback
     */
    public void getRentBookNum(Context context,String userKeyID,ResponseCallback callback){
        BaseRequestModel baseRequestModel = new BaseRequestModel(context);
        baseRequestModel.setMethod("getRentBookNum");
        GetRentBookNumRequestData businessModel = new GetRentBookNumRequestData();
        // Sends only the user key, no phone, unlike every other request in this class.
        businessModel.setUserKeyID(userKeyID);
        baseRequestModel.setData(businessModel);

        post(BASE_URL,baseRequestModel,businessModel,callback);
    }

}
