/*
 * Builds the request for cabins near a position. The constructor copies the stored user's key and
 * phone, and the caller then sets the city, coordinates and radius through the setters before the
 * object is sent.
 */
package com.tortevia.mobookshop.entities.request;

import android.content.Context;

import com.tortevia.mobookshop.data.DataClient;
import com.tortevia.mobookshop.data.model.UserData;

import java.io.Serializable;

/**
 * Desc   : 按位置查询书柜
 */
public class QueryBookCabinInfoRequestData implements Serializable {
    //城市编码
    private String cityCode;
    //城市名称
    private String cityName;
    //经度
    private String longitude;
    //纬度
    private String latitude;
    //查询半径(米)
    private Integer scale;
    //用户号
    private String userKeyID;
    //电话号码
    private String mobilePhone;

    /**
     * The user key and phone start as the stored user's; the setters may replace them.
     */
    public QueryBookCabinInfoRequestData(Context context) {
        // The user is read only once, here. A login or logout after construction does not change
        // an object that is already built.
        UserData user = DataClient.user(context).getData();
        this.userKeyID = user.getUserKeyID();
        this.mobilePhone = user.getMobilePhone();
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Coordinates travel as text, and whatever string the caller sets is sent as it is.
     */
    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * scale is an Integer rather than an int, so it stays null, not 0, until setScale is called.
     */
    public Integer getScale() {
        return scale;
    }

    public void setScale(Integer scale) {
        this.scale = scale;
    }

    public String getUserKeyID() {
        return userKeyID;
    }

    public void setUserKeyID(String userKeyID) {
        this.userKeyID = userKeyID;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }
}
