/*
 * Holds the details of an available app version as plain mutable properties: version number and
 * date, a force-update flag, description, package size and download URL, three picture URLs and a
 * validity window. Storage.writeNewVersion copies each property into preferences under a key
 * spelled like the field, and Storage.readNewVersionInfo rebuilds an instance from those same
 * keys, so renaming or adding a field means updating both methods. The class implements
 * Serializable, so an instance can be passed whole wherever Java serialization is used.
 */
package com.tortevia.mobookshop.business.update.response;

import java.io.Serializable;

public class NewVersionResponseData implements Serializable {

    private String versionNo;
    private String versionDate;
    /**
     * Stored as an int flag rather than a boolean; when no saved value exists,
     * Storage.readNewVersionInfo fills in 1, so a missing record reads back with the flag set.
     */
    private int isForceUpdate;
    private String versionDesc;
    /**
     * Kept as an int, so a size above Integer.MAX_VALUE cannot be held; the read-back default when
     * nothing is saved is 0.
     */
    private int versionFileSize;
    private String versionFileUrl;
    private String versionPicOne;
    private String versionPicTwo;
    private String versionPicThree;
    private String validTimeBeg;

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public String getVersionDate() {
        return versionDate;
    }

    public void setVersionDate(String versionDate) {
        this.versionDate = versionDate;
    }

    public int getIsForceUpdate() {
        return isForceUpdate;
    }

    public void setIsForceUpdate(int isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }

    public int getVersionFileSize() {
        return versionFileSize;
    }

    public void setVersionFileSize(int versionFileSize) {
        this.versionFileSize = versionFileSize;
    }

    public String getVersionFileUrl() {
        return versionFileUrl;
    }

    public void setVersionFileUrl(String versionFileUrl) {
        this.versionFileUrl = versionFileUrl;
    }

    public String getVersionPicOne() {
        return versionPicOne;
    }

    public void setVersionPicOne(String versionPicOne) {
        this.versionPicOne = versionPicOne;
    }

    public String getVersionPicTwo() {
        return versionPicTwo;
    }

    public void setVersionPicTwo(String versionPicTwo) {
        this.versionPicTwo = versionPicTwo;
    }

    public String getVersionPicThree() {
        return versionPicThree;
    }

    public void setVersionPicThree(String versionPicThree) {
        this.versionPicThree = versionPicThree;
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

    /**
     * End of the validity window, declared after the accessors but persisted, restored and printed
     * like every other field.
     */
    private String validTimeEnd;

    @Override
    public String toString() {
        // Strings appear in single quotes and numbers bare, and a null field prints as null, which
        // helps tell an unset value from an empty one in logs.
        return "NewVersionResponseData{" +
                "versionNo='" + versionNo + '\'' +
                ", versionDate='" + versionDate + '\'' +
                ", isForceUpdate=" + isForceUpdate +
                ", versionDesc='" + versionDesc + '\'' +
                ", versionFileSize=" + versionFileSize +
                ", versionFileUrl='" + versionFileUrl + '\'' +
                ", versionPicOne='" + versionPicOne + '\'' +
                ", versionPicTwo='" + versionPicTwo + '\'' +
                ", versionPicThree='" + versionPicThree + '\'' +
                ", validTimeBeg='" + validTimeBeg + '\'' +
                ", validTimeEnd='" + validTimeEnd + '\'' +
                '}';
    }
}
