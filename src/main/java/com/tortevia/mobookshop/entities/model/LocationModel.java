/*
 * Mutable holder for one location result: city code and name as text, and coordinates as doubles.
 */
package com.tortevia.mobookshop.entities.model;

/**
 * 功能：定位结果(城市与经纬度)
 */
public class LocationModel {

    private String cityCode;
    private String cityName;
    /**
     * Both coordinates default to 0.0 until set, so an unset position reads as 0,0 rather than as
     * missing.
     */
    private double lat;
    private double lng;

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

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
