/*
 * Mutable holder for one advertisement as the server returns it: identity, display limits,
 * validity window, text, image and link. It has no logic, and every field is set through its
 * setter and read back unchanged.
 */
package com.tortevia.mobookshop.entities.response;

/**
 * One advertisement from getAds. The valid times are "yyyy-MM-dd HH:mm:ss" text; the image size is
 * in pixels and only its ratio is used.
 */
public class AdvertisementResponseInfoData {

    private String keyID;
    //最多显示次数
    private int showTimes;
    //显示优先级,大者先显示
    private int showOrder;
    /**
     * The window is text, so it must be parsed before it can be compared with the current time.
     * Because the format is fixed-width with the largest unit first, two such strings also sort
     * correctly when compared as plain text.
     */
    private String validTimeBeg;
    private String validTimeEnd;
    private String adsTitle;
    private String adsContent;
    private String adsImgUrl;
    private String adsLinkUrl;
    private String adsLinkText;
    /**
     * Width and height stay 0 when missing, so any ratio taken from them must guard against
     * division by zero. For example, 600 by 300 gives a ratio of 2.
     */
    private int adsImgWidth;
    private int adsImgHeight;

    public String getKeyID() {
        return keyID;
    }

    public void setKeyID(String keyID) {
        this.keyID = keyID;
    }

    /**
     * The int fields default to 0 when unset, so a missing showTimes reads as zero.
     */
    public int getShowTimes() {
        return showTimes;
    }

    public void setShowTimes(int showTimes) {
        this.showTimes = showTimes;
    }

    public int getShowOrder() {
        return showOrder;
    }

    public void setShowOrder(int showOrder) {
        this.showOrder = showOrder;
    }

    public String getValidTimeBeg() {
        return validTimeBeg;
    }

    public void setValidTimeBeg(String validTimeBeg) {
        this.validTimeBeg = validTimeBeg;
    }

    public String getValidTimeEnd() {
        return validTimeEnd;
    }

    public void setValidTimeEnd(String validTimeEnd) {
        this.validTimeEnd = validTimeEnd;
    }

    public String getAdsTitle() {
        return adsTitle;
    }

    public void setAdsTitle(String adsTitle) {
        this.adsTitle = adsTitle;
    }

    public String getAdsContent() {
        return adsContent;
    }

    public void setAdsContent(String adsContent) {
        this.adsContent = adsContent;
    }

    public String getAdsImgUrl() {
        return adsImgUrl;
    }

    public void setAdsImgUrl(String adsImgUrl) {
        this.adsImgUrl = adsImgUrl;
    }

    public String getAdsLinkUrl() {
        return adsLinkUrl;
    }

    public void setAdsLinkUrl(String adsLinkUrl) {
        this.adsLinkUrl = adsLinkUrl;
    }

    public String getAdsLinkText() {
        return adsLinkText;
    }

    public void setAdsLinkText(String adsLinkText) {
        this.adsLinkText = adsLinkText;
    }

    public int getAdsImgWidth() {
        return adsImgWidth;
    }

    public void setAdsImgWidth(int adsImgWidth) {
        this.adsImgWidth = adsImgWidth;
    }

    public int getAdsImgHeight() {
        return adsImgHeight;
    }

    public void setAdsImgHeight(int adsImgHeight) {
        this.adsImgHeight = adsImgHeight;
    }
}
