/*
 * Runs on an IntentService worker thread, one intent at a time, to fetch the advertisements for
 * the city passed in the intent. The ads are stored through DataClient, where HomeActivity later
 * picks the one to display. start is the entry point, and any exception is printed and swallowed.
 */
package com.tortevia.mobookshop.app.main;

import android.app.Activity;
import android.app.IntentService;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tortevia.library.log.Log;
import com.tortevia.library.network.json.Result;
import com.tortevia.mobookshop.data.DataClient;
import com.tortevia.mobookshop.entities.model.AdvertisementModel;
import com.tortevia.mobookshop.entities.response.AdvertisementResponseInfoData;
import com.tortevia.mobookshop.httpapi.AdsInfoApi;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class MainService extends IntentService {
    private static final String ARG_CITY_NAME = "city_name";

    public MainService() {
        super("MainService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String cityName = intent.getStringExtra(ARG_CITY_NAME);

        // An exception from the fetch or the parsing is only printed, so a failed fetch leaves the
        // stored ads unchanged.
        try {
            //拉取广告信息
            getAdvertisement(cityName);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the stored user's key and phone plus the device brand and model, and sends them with
     * the city. Exceptions propagate to onHandleIntent.
     */
    private void getAdvertisement(String cityName) throws Exception {
        //获取用户信息
        String userKeyID = DataClient.user(this).getData().getUserKeyID();
        String userTel = DataClient.user(this).getData().getMobilePhone();
        //获取手机品牌
        String phoneBrand = android.os.Build.BRAND;
        //获取手机型号
        String phoneVersion = Build.MODEL;

        // getAds returns the reply body directly, a blocking call that is acceptable here because
        // IntentService runs it off the main thread.
        String data = AdsInfoApi.getInstance().getAds(this, userKeyID, userTel, cityName, phoneBrand, phoneVersion);
        // The reply is URL-encoded and is decoded as UTF-8 before JSON parsing.
        String result = URLDecoder.decode(data, "UTF-8");
        Result backData = JSON.parseObject(result, Result.class);
        // Only the result type "success" stores ads; any other type is logged and leaves the store
        // untouched.
        if (TextUtils.equals(backData.getResultType(), "success")) {
            String json = backData.getData();
            List<AdvertisementResponseInfoData> activities = JSON.parseArray(json, AdvertisementResponseInfoData.class);
            List<AdvertisementModel> infoList = new ArrayList<>();
            // Each response item is wrapped in its own AdvertisementModel, keeping the server's
            // order.
            for (AdvertisementResponseInfoData activity : activities) {
                AdvertisementModel info = new AdvertisementModel();
                info.setData(activity);
                infoList.add(info);
            }

            DataClient.advertisement(this).putData(infoList);
        } else
            Log.v(getClass(), "广告信息获取失败~");

    }

    /**
     * Passes the city name under ARG_CITY_NAME, the key onHandleIntent reads.
     */
    public static final void start(Activity activity, String cityName) {
        Intent intent = new Intent(activity, MainService.class);
        intent.putExtra(ARG_CITY_NAME, cityName);
        activity.startService(intent);
    }
}
