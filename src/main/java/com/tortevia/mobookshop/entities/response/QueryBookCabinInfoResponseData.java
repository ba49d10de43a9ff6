/*
 * Carries the description of one book cabinet returned by a cabinet query: owning company,
 * location, type, grid layout, physical and advertising dimensions, status and audit fields. It is
 * a plain Serializable holder whose getters and setters pass values in and out without checks, and
 * a toString prints every instance field on one line. Optional numeric values use Integer, so they
 * can be null, while text, coordinates and times are all Strings. Nothing depends on the order in
 * which setters are called.
 */
package com.tortevia.mobookshop.entities.response;

import java.io.Serializable;

/**
 * 查询书柜信息响应结果t字段内容
 */

public class QueryBookCabinInfoResponseData implements Serializable {
    /**
     * Fixed at 1L, so Java serialization accepts streams written by builds with a different set of
     * fields instead of rejecting them over a computed-UID mismatch; fields absent from the stream
     * are left at their defaults.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Every field, including the Integer ones, starts null until its setter runs, because no
     * constructor assigns defaults; the UUID noted for keyID is not checked, and any String is
     * accepted.
     */
    private String keyID;    /* 唯一ID，UUID */
    private String compID;    /* 租赁单位Guid */
    private String compName;    /* 租赁单位名称 */
    private String cabinNo;    /* 书柜编号,书柜标识 */
    private String cityCode;    /* 城市编码 */
    private String cityName;
    private String county;    /* 区县 */
    private String address;    /* 地址 */
    /**
     * Coordinates are kept as text and never parsed here, so a malformed value passes through
     * unchanged; callers that convert them to numbers must handle parse failures themselves.
     */
    private String longitude;    /* 经度 */
    private String latitude;    /* 纬度 */
    /**
     * cabinTypeID is a String while adsTypeID and cabinStatusID are Integer, so these three
     * identifiers cannot be compared or stored the same way.
     */
    private String cabinTypeID;    /* 书柜类型编号 */
    private String cabinTypeName;
    private String cabinVersion;    /* 书柜版本 */
    /**
     * gridNum, gridRow and gridCol are set independently and nothing here requires gridNum to
     * equal gridRow times gridCol; a holder with 4 rows, 6 columns and gridNum 20 is accepted as
     * is.
     */
    private Integer gridNum;    /* 格子总数 */

    private Integer gridRow;    /* 格子行数 */
    private Integer gridCol;    /* 格子列数 */
    /**
     * Dimension fields are Integer with no unit applied here; unboxing one that was never set, for
     * example assigning getCabinWidth() to an int, throws NullPointerException.
     */
    private Integer cabinLength;    /* 书柜长 */
    private Integer cabinWidth;    /* 书柜宽 */
    private Integer cabinHeight;    /* 书柜高 */
    private Integer adsTypeID;    /* 广告类型编号 */
    private String adsTypeName;
    private Integer adsWidth;    /* 广告宽 */
    private Integer adsHeight;    /* 广告高 */
    private String simNo;    /* SIM卡号 */
    private String producer;    /* 书柜生产厂商 */
    private String onLineUser;    /* 上线用户 */
    /**
     * onLineTime, addTime and modifyTime are Strings, unlike the long time fields in the balance
     * and comment holders, so this class does no date arithmetic and no format check.
     */
    private String onLineTime;    /* 上线时间 */
    private String vindicator;    /* 责任人 */
    private String manageUnit;    /* 管理单位 */
    /**
     * The status ID and cabinStatusName are independent, so changing one through its setter does
     * not update the other.
     */
    private Integer cabinStatusID;    /* 书柜状态编号 */
    private String cabinStatusName;
    private String addUser;    /* 添加用户 */
    private String addTime;    /* 添加时间 */
    private String modifyUser;    /* 修改用户 */
    private String modifyTime;    /* 修改时间 */

    public Integer getAdsTypeID() {
        return adsTypeID;
    }

    /**
     * Accepts null, and toString later prints that as adsTypeID=null.
     */
    public void setAdsTypeID(Integer adsTypeID) {
        this.adsTypeID = adsTypeID;
    }

    public String getKeyID() {
        return keyID;
    }

    public void setKeyID(String keyID) {
        this.keyID = keyID;
    }

    public String getCompID() {
        return compID;
    }

    public void setCompID(String compID) {
        this.compID = compID;
    }

    public String getCompName() {
        return compName;
    }

    public void setCompName(String compName) {
        this.compName = compName;
    }

    public String getCabinNo() {
        return cabinNo;
    }

    public void setCabinNo(String cabinNo) {
        this.cabinNo = cabinNo;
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

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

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

    public String getCabinTypeID() {
        return cabinTypeID;
    }

    public void setCabinTypeID(String cabinTypeID) {
        this.cabinTypeID = cabinTypeID;
    }

    public String getCabinTypeName() {
        return cabinTypeName;
    }

    public void setCabinTypeName(String cabinTypeName) {
        this.cabinTypeName = cabinTypeName;
    }

    public String getCabinVersion() {
        return cabinVersion;
    }

    public void setCabinVersion(String cabinVersion) {
        this.cabinVersion = cabinVersion;
    }

    public Integer getGridNum() {
        return gridNum;
    }

    public void setGridNum(Integer gridNum) {
        this.gridNum = gridNum;
    }

    public Integer getGridRow() {
        return gridRow;
    }

    public void setGridRow(Integer gridRow) {
        this.gridRow = gridRow;
    }

    public Integer getGridCol() {
        return gridCol;
    }

    public void setGridCol(Integer gridCol) {
        this.gridCol = gridCol;
    }

    public Integer getCabinLength() {
        return cabinLength;
    }

    public void setCabinLength(Integer cabinLength) {
        this.cabinLength = cabinLength;
    }

    public Integer getCabinWidth() {
        return cabinWidth;
    }

    public void setCabinWidth(Integer cabinWidth) {
        this.cabinWidth = cabinWidth;
    }

    public Integer getCabinHeight() {
        return cabinHeight;
    }

    public void setCabinHeight(Integer cabinHeight) {
        this.cabinHeight = cabinHeight;
    }

    public String getAdsTypeName() {
        return adsTypeName;
    }

    public void setAdsTypeName(String adsTypeName) {
        this.adsTypeName = adsTypeName;
    }

    public Integer getAdsWidth() {
        return adsWidth;
    }

    public void setAdsWidth(Integer adsWidth) {
        this.adsWidth = adsWidth;
    }

    public Integer getAdsHeight() {
        return adsHeight;
    }

    public void setAdsHeight(Integer adsHeight) {
        this.adsHeight = adsHeight;
    }

    public String getSimNo() {
        return simNo;
    }

    public void setSimNo(String simNo) {
        this.simNo = simNo;
    }

    public String getProducer() {
        return producer;
    }

    public void setProducer(String producer) {
        this.producer = producer;
    }

    public String getOnLineUser() {
        return onLineUser;
    }

    public void setOnLineUser(String onLineUser) {
        this.onLineUser = onLineUser;
    }

    public String getOnLineTime() {
        return onLineTime;
    }

    public void setOnLineTime(String onLineTime) {
        this.onLineTime = onLineTime;
    }

    public String getVindicator() {
        return vindicator;
    }

    public void setVindicator(String vindicator) {
        this.vindicator = vindicator;
    }

    public String getManageUnit() {
        return manageUnit;
    }

    public void setManageUnit(String manageUnit) {
        this.manageUnit = manageUnit;
    }

    public Integer getCabinStatusID() {
        return cabinStatusID;
    }

    public void setCabinStatusID(Integer cabinStatusID) {
        this.cabinStatusID = cabinStatusID;
    }

    public String getCabinStatusName() {
        return cabinStatusName;
    }

    public void setCabinStatusName(String cabinStatusName) {
        this.cabinStatusName = cabinStatusName;
    }

    public String getAddUser() {
        return addUser;
    }

    public void setAddUser(String addUser) {
        this.addUser = addUser;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getModifyUser() {
        return modifyUser;
    }

    public void setModifyUser(String modifyUser) {
        this.modifyUser = modifyUser;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    /**
     * A static accessor that returns the fixed serialization constant; it reads no instance state.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    @Override
    public String toString() {
        // Builds one line in field declaration order. String values are wrapped in single quotes
        // and Integer values are not, so a null Integer prints as gridNum=null while a null String
        // prints as cabinNo='null', the same text that a literal "null" string would produce.
        return "QueryBookCabinInfoResponseData{" +
                "keyID='" + keyID + '\'' +
                ", compID='" + compID + '\'' +
                ", compName='" + compName + '\'' +
                ", cabinNo='" + cabinNo + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", cityName='" + cityName + '\'' +
                ", county='" + county + '\'' +
                ", address='" + address + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", cabinTypeID='" + cabinTypeID + '\'' +
                ", cabinTypeName='" + cabinTypeName + '\'' +
                ", cabinVersion='" + cabinVersion + '\'' +
                ", gridNum=" + gridNum +
                ", gridRow=" + gridRow +
                ", gridCol=" + gridCol +
                ", cabinLength=" + cabinLength +
                ", cabinWidth=" + cabinWidth +
                ", cabinHeight=" + cabinHeight +
                ", adsTypeID=" + adsTypeID +
                ", adsTypeName='" + adsTypeName + '\'' +
                ", adsWidth=" + adsWidth +
                ", adsHeight=" + adsHeight +
                ", simNo='" + simNo + '\'' +
                ", producer='" + producer + '\'' +
                ", onLineUser='" + onLineUser + '\'' +
                ", onLineTime='" + onLineTime + '\'' +
                ", vindicator='" + vindicator + '\'' +
                ", manageUnit='" + manageUnit + '\'' +
                ", cabinStatusID=" + cabinStatusID +
                ", cabinStatusName='" + cabinStatusName + '\'' +
                ", addUser='" + addUser + '\'' +
                ", addTime='" + addTime + '\'' +
                ", modifyUser='" + modifyUser + '\'' +
                ", modifyTime='" + modifyTime + '\'' +
                '}';
    }
}
