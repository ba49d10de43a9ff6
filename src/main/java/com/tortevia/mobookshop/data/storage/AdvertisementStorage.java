/*
 * Caches the advertisement list as one JSON array in SharedPreferences and picks which ad to show
 * next. A refresh through putData replaces the list but carries over each surviving ad's display
 * count and last display time. getDisplayAdvertisement walks the sorted list for the first ad
 * still within its show limit and validity window. addTimes records a display, so that ad sorts
 * behind the others on the next pick.
 */
package com.tortevia.mobookshop.data.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tortevia.library.utils.DateUtils;
import com.tortevia.mobookshop.data.impl.DataStorage;
import com.tortevia.mobookshop.entities.model.AdvertisementModel;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AdvertisementStorage implements DataStorage<List<AdvertisementModel>,
        List<AdvertisementModel>> {

    private static final String ADVERTISEMENT = "_Advertisement";

    private static final String ADVERTISEMENT_JSON = "_json";

    private static final String ADVERTISEMENT_TIME = "_time";

    private SharedPreferences mSharedPreferences;

    public AdvertisementStorage(Context context) {
        mSharedPreferences = context.getSharedPreferences(ADVERTISEMENT, Context.MODE_PRIVATE);
    }

    @Override
    public void putData(List<AdvertisementModel> data) {
        // With the "[]" default, the first refresh merges against an empty list, so every new ad
        // keeps the counters it arrived with.
        String originJson = mSharedPreferences.getString(ADVERTISEMENT_JSON, "[]");
        List<AdvertisementModel> originData = JSON.parseArray(originJson, AdvertisementModel.class);
        // keep display counters of advertisements that were already stored
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < originData.size(); j++) {
                // Ads are matched by keyID. If the stored list holds the same id twice, the later
                // entry's counters win, because the inner loop keeps overwriting.
                if (TextUtils.equals(data.get(i).getData().getKeyID(), originData.get(j).getData().getKeyID())) {
                    data.get(i).setDisplayNum(originData.get(j).getDisplayNum());
                    data.get(i).setPreviousDisplayTime(originData.get(j).getPreviousDisplayTime());
                }
            }
        }
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        String json = JSON.toJSONString(data);
        editor.putString(ADVERTISEMENT_JSON, json);
        editor.apply();
    }

    private boolean isInvalid(AdvertisementModel model) {
        boolean invalid = true;
        // An ad is usable only while its display count is below showTimes and the current time in
        // seconds lies strictly between the start and end timestamps. For example, showTimes 3
        // with displayNum 3 is rejected before any date is parsed.
        if (model.getDisplayNum() < model.getData().getShowTimes()) {
            String begDate = model.getData().getValidTimeBeg();
            String endDate = model.getData().getValidTimeEnd();
            long begTime = Long.valueOf(DateUtils.dateToTimeStamp(begDate, DateUtils.SIMPLE_FORMAT));
            long endTime = Long.valueOf(DateUtils.dateToTimeStamp(endDate, DateUtils.SIMPLE_FORMAT));
            // Divided down to seconds so it compares with the converted validity dates.
            // previousDisplayTime, by contrast, is stored in milliseconds.
            long curTime = System.currentTimeMillis() / 1000;
            if (curTime < endTime && curTime > begTime) {
                invalid = false;
            }
        }
        return invalid;
    }

    @Override
    public List<AdvertisementModel> getData() {
        String json = mSharedPreferences.getString(ADVERTISEMENT_JSON, "[]");
        List<AdvertisementModel> data = JSON.parseArray(json, AdvertisementModel.class);

        // least recently displayed first, then higher show order first
        Collections.sort(data, new Comparator<AdvertisementModel>() {
            @Override
            public int compare(AdvertisementModel o1, AdvertisementModel o2) {
                int result = Long.compare(o1.getPreviousDisplayTime(), o2.getPreviousDisplayTime());
                if (result == 0) {
                    result = Integer.compare(o2.getData().getShowOrder(), o1.getData().getShowOrder());
                }
                return  result;
            }
        });

        return data;
    }

    /**
     * Returns the first usable ad in getData's order, or null when none qualifies. Example: ad A
     * was last shown at 1000, while B and C were never shown and have show orders 1 and 3. The
     * order is C, B, A, so C is picked if it is valid.
     */
    public AdvertisementModel getDisplayAdvertisement() {
        List<AdvertisementModel> data = getData();
        for (AdvertisementModel model : data) {
            if (!isInvalid(model)) {
                return model;
            }
        }
        return null;
    }

    /**
     * Increments the count and stamps the current time in milliseconds on every entry with this
     * keyID, then rewrites the whole list. An unknown id rewrites the list unchanged.
     */
    public void addTimes(String keyID) {
        String json = mSharedPreferences.getString(ADVERTISEMENT_JSON, "[]");
        List<AdvertisementModel> data = JSON.parseArray(json, AdvertisementModel.class);
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.equals(data.get(i).getData().getKeyID(), keyID)) {
                data.get(i).addDisplayNum();
                data.get(i).setPreviousDisplayTime(System.currentTimeMillis());
            }
        }
        String saveJson = JSON.toJSONString(data);
        mSharedPreferences.edit().putString(ADVERTISEMENT_JSON, saveJson).apply();
    }
}
