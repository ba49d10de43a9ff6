/*
 * Builds and sends the app's payment requests: paying rent or a deposit, applying for a deposit
 * refund, and querying rent payment records, charge records and the balance and deposit. Every
 * method follows one pattern. It wraps a fresh BaseRequestModel around the caller's Context, sets
 * a server method name, fills a request-data object from the arguments, attaches it with setData,
 * and passes both objects and the callback to the inherited post. Several requests share one URL,
 * so there the method name is what tells them apart. The only shared state is the lazily created
 * static instance.
 */
package com.tortevia.mobookshop.httpapi;

import android.content.Context;

import com.tortevia.library.network.HttpApi;
import com.tortevia.library.network.callback.ResponseCallback;
import com.tortevia.library.network.model.BaseRequestModel;
import com.tortevia.mobookshop.entities.request.PayRequestData;
import com.tortevia.mobookshop.entities.request.QueryBalanceInfoRequestData;
import com.tortevia.mobookshop.entities.request.QueryRentalPayRecordRequestData;
import com.tortevia.mobookshop.entities.request.RefundApplyRequestData;

public class PayApi extends HttpApi {

    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static PayApi instance = null;

    public static final PayApi getInstance() {
        if (instance == null) {
            instance = new PayApi();
        }
        return instance;
    }

    /**
     * Sends a "pay" request to the rental URL. Its body is built exactly as in payDeposit, so only
     * the endpoint separates a rent payment from a deposit payment. money goes through as the
     * caller's string, unchanged.
     */
    public void payRental(Context context, String userKeyID, String mobilePhone, String money, String channelID, ResponseCallback callback) {
        BaseRequestModel baseRequestModel = new BaseRequestModel(context);
        // Same method name as payDeposit; the URL passed to post decides which payment this is.
        baseRequestModel.setMethod("pay");
        PayRequestData businessData = new PayRequestData();
        businessData.setMobilePhone(mobilePhone);
        businessData.setChannelID(channelID);
        businessData.setMoney(money);
        businessData.setUserKeyID(userKeyID);
        baseRequestModel.setData(businessData);
        post(Url.PAY_RENTAL, baseRequestModel, businessData, callback);
    }

    /**
     * 支付押金
     *
     * @param context
     * @param userKeyID
     * @param mobilePhone
     * @param money
     * @param channelID
     * @param callback
     */
    public void payDeposit(Context context, String userKeyID, String mobilePhone, String money
            , String channelID, ResponseCallback callback) {
        BaseRequestModel baseRequestModel = new BaseRequestModel(context);
        baseRequestModel.setMethod("pay");
        PayRequestData businessData = new PayRequestData();
        businessData.setMobilePhone(mobilePhone);
        businessData.setChannelID(channelID);
        businessData.setMoney(money);
        businessData.setUserKeyID(userKeyID);
        baseRequestModel.setData(businessData);
        // Only this URL differs from payRental.
        post(Url.PAY_DEPOSIT, baseRequestModel, businessData, callback);
    }


    /**
     * 申请退押金
     *
     * @param context
     * @param userKeyID
     * @param mobilePhone
     * @param callback
     */
    public void refundApply(Context context, String userKeyID, String mobilePhone, ResponseCallback callback) {

        BaseRequestModel baseRequestModel = new BaseRequestModel(context);
        // Posted below to the same deposit URL as payDeposit, so this "refundApply" method name is
        // the only thing that separates a refund application from a deposit payment.
        baseRequestModel.setMethod("refundApply");
        // Carries only the user key and phone, with no amount or channel.
        RefundApplyRequestData businessData = new RefundApplyRequestData();
        businessData.setUserKeyID(userKeyID);
        businessData.setMobilePhone(mobilePhone);
        baseRequestModel.setData(businessData);
        post(Url.PAY_DEPOSIT, baseRequestModel, businessData, callback);
    }

    /**
     * 查询租金信息
     *
     * @param context
     * @param userKeyID
     * @param mobilePhone
     * @param userRegTime
     * @param payTimeStamp
     * @param callback
     */
    public void queryRentalPayRecord(Context context, String userKeyID,
                                     String mobilePhone, long userRegTime, String payTimeStamp, ResponseCallback callback) {

        BaseRequestModel baseRequestModel = new BaseRequestModel(context);
        baseRequestModel.setMethod("queryRentalPayRecord");
        QueryRentalPayRecordRequestData businessModel = new QueryRentalPayRecordRequestData();
        businessModel.setMobilePhone(mobilePhone);
        businessModel.setUserKeyID(userKeyID);
        businessModel.setPayTimeStamp(payTimeStamp);
        // Concatenation turns the long into its decimal text, e.g. 1500000000000L becomes
        // "1500000000000"; payTimeStamp is passed through as given.
        businessModel.setUserRegTime(userRegTime + "");
        baseRequestModel.setData(businessModel);
        post(Url.PAY_RENTAL, baseRequestModel, businessModel, callback);
    }


    /**
     * 充值-查询交易记录
     *
     * @param context
     * @param userKeyID
     * @param mobilePhone
     * @param userRegTime
     * @param payTimeStamp
     * @param callback
     */
    public void queryRentalChargeRecord(Context context, String userKeyID,
                                        String mobilePhone, long userRegTime, String payTimeStamp, ResponseCallback callback) {

        BaseRequestModel baseRequestModel = new BaseRequestModel(context);
        // Uses the same request-data class, fields and URL as queryRentalPayRecord; only this
        // method name differs, so changes to that data class affect both queries.
        baseRequestModel.setMethod("queryRentalChargeRecord");
        QueryRentalPayRecordRequestData businessModel = new QueryRentalPayRecordRequestData();
        businessModel.setMobilePhone(mobilePhone);
        businessModel.setUserKeyID(userKeyID);
        businessModel.setPayTimeStamp(payTimeStamp);
        businessModel.setUserRegTime(userRegTime + "");
        baseRequestModel.setData(businessModel);
        post(Url.PAY_RENTAL, baseRequestModel, businessModel, callback);
    }


    /**
     * 查询余额和押金
     *
     * @param context
     * @param userKeyID
     * @param mobilePhone
     * @param callback
     */
    public void queryBalanceInfo(Context context, String userKeyID,
                                 String mobilePhone, ResponseCallback callback) {
        BaseRequestModel baseRequestModel = new BaseRequestModel(context);
        baseRequestModel.setMethod("queryBalanceInfo");
        // This request data takes the user key and phone through its constructor rather than
        // setters.
        QueryBalanceInfoRequestData businessModel = new QueryBalanceInfoRequestData(userKeyID, mobilePhone);
        baseRequestModel.setData(businessModel);
        post(Url.PAY_BALANCE, baseRequestModel, businessModel, callback);
    }
}
