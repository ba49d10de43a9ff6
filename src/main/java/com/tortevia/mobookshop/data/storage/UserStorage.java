/*
 * Keeps the signed-in user's profile as one UserData JSON string in the "_user" preferences file.
 * putData builds a complete record from the login response. putBalance and putBookNum read the
 * stored record, change only their own fields and write it back. isLogin only checks that some
 * JSON is stored, and clear or logout erases the file.
 */
package com.tortevia.mobookshop.data.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tortevia.mobookshop.data.impl.DataStorage;
import com.tortevia.mobookshop.data.model.UserData;
import com.tortevia.mobookshop.entities.response.GetRentBookNumResponseData;
import com.tortevia.mobookshop.entities.response.LoginResponseData;
import com.tortevia.mobookshop.entities.response.QueryBalanceInfoResponseData;

public class UserStorage implements DataStorage<LoginResponseData, UserData> {

    private static final String USER = "_user";

    private static final String USER_JSON = "_json";

    private SharedPreferences mSharedPreferences;

    public UserStorage(Context context) {
        mSharedPreferences = context.getSharedPreferences(USER, Context.MODE_PRIVATE);
    }

    @Override
    public UserData getData() {
        // Falls back to "{}", so before any write this yields a UserData with default values
        // rather than null. That is what lets the partial update methods below run on an empty
        // store.
        String json = mSharedPreferences.getString(USER_JSON, "{}");
        return JSON.parseObject(json, UserData.class);
    }

    @Override
    public void putData(LoginResponseData data) {
        UserData model = new UserData();
        model.setMobilePhone(data.getUserInfo().getMobilePhone());
        model.setUserKeyID(data.getUserInfo().getKeyID());
        // The balance block may be absent. In that case balance, deposit and deposit status stay 0
        // instead of keeping older stored values, because the record is rebuilt from scratch.
        if (data.getUserAccountBalance() != null) {
            model.setBalance(data.getUserAccountBalance().getRentalBalance());
            model.setDeposit(data.getUserAccountBalance().getDepositBalance());
            model.setDepositStatus(data.getUserAccountBalance().getDepositStatusID());
        }
        model.setReadedBookNum(data.getUserInfoExt().getReadNum());
        model.setReadingBookNum(data.getUserInfoExt().getReadingNum());
        model.setImagePath(data.getUserInfo().getHeadImg());
        model.setReadMinutes(data.getUserInfoExt().getReadMinutes());
        model.setReadNumBeyond(data.getUserInfoExt().getReadNumBeyond());
        model.setRegTime(data.getUserInfo().getRegTime());
        model.setNickname(data.getUserInfo().getNickName());
        model.setQQBind(data.getQqIsBinding());
        model.setWechatBind(data.getWechatIsBinding());
        model.setCreditScore(data.getUserInfoExt().getCreditScore());
        String json = JSON.toJSONString(model);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(USER_JSON, json);
        editor.apply();
    }

    public void putBalance(QueryBalanceInfoResponseData data) {
        // Read-modify-write: only the three balance fields change, and every other stored field
        // keeps its value.
        UserData model = getData();
        model.setDepositStatus(data.getUserAccountBalance().getDepositStatusID());
        model.setDeposit(data.getUserAccountBalance().getDepositBalance());
        model.setBalance(data.getUserAccountBalance().getRentalBalance());
        String json = JSON.toJSONString(model);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(USER_JSON, json);
        editor.apply();
    }

    public void putBookNum(GetRentBookNumResponseData data) {
        // Refreshes only the reading counts, credit score, reading minutes and readNumBeyond.
        // Identity, balance and binding flags stay as stored.
        UserData model = getData();
        model.setReadingBookNum(data.getUserInfoExt().getReadingNum());
        model.setReadedBookNum(data.getUserInfoExt().getReadNum());
        model.setCreditScore(data.getUserInfoExt().getCreditScore());
        model.setReadMinutes(data.getUserInfoExt().getReadMinutes());
        model.setReadNumBeyond(data.getUserInfoExt().getReadNumBeyond());
        String json = JSON.toJSONString(model);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(USER_JSON, json);
        editor.apply();
    }

    public void clear() {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.clear().apply();
    }

    /**
     * Any non-empty stored JSON counts as logged in, so a putBalance or putBookNum write on an
     * empty store also makes this return true.
     */
    public boolean isLogin() {
        String userInfo = mSharedPreferences.getString(USER_JSON, "");
        return !TextUtils.isEmpty(userInfo);
    }

    public void logout() {
        // Same effect as clear: every key in this preferences file is removed, not just the
        // profile JSON.
        clear();
    }

}
