/*
 * Serializable request envelope. The constructor fills the client fields (app ID, version, OS name
 * and version, compID) once from StaticRequestModel's cached values. The caller then sets method,
 * requestSign and the business data. Only those three fields have setters, so the client fields
 * are fixed after construction.
 */
package com.tortevia.library.network.model;

import android.content.Context;

import java.io.Serializable;

public class BaseRequestModel implements Serializable {

    /**应用ID*/
    private String appID;
    /** 应用版本名称 */
    private String appVersion;
    /** 操作系统名称 */
    private String osName;
    /** 操作系统版本号 */
    private String osVersion;
    /** 组别ID */
    private String compID;
    /** 消息方法 */
    private String method;
    /** 请求签名 */
    private String requestSign;
    /**请求业务数据*/
    private Serializable data;

    /**
     * The context is used only to look up the version name and is not stored, so serializing the
     * model carries no Context.
     */
    public BaseRequestModel(Context context) {
        appID = StaticRequestModel.getAppID();
        appVersion = StaticRequestModel.getAppVersion(context);
        osName = StaticRequestModel.getOsName();
        osVersion = StaticRequestModel.getOsVersion();
        compID = StaticRequestModel.getCompID();
        // Since data is typed Serializable, the whole model serializes only if the object's own
        // contents are serializable too.
        data = null;
    }

    public String getAppID() {
        return appID;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getOsName() {
        return osName;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getCompID() {
        return compID;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getRequestSign() {
        return requestSign;
    }

    public void setRequestSign(String requestSign) {
        this.requestSign = requestSign;
    }

    public Serializable getData() {
        return data;
    }

    public void setData(Serializable data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Every field is printed, including requestSign and data through data's own toString;
        // unset fields print as "null".
        return "BaseRequestModel{" +
                "appID='" + appID + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", osName='" + osName + '\'' +
                ", osVersion='" + osVersion + '\'' +
                ", compID='" + compID + '\'' +
                ", method='" + method + '\'' +
                ", requestSign='" + requestSign + '\'' +
                ", data=" + data +
                '}';
    }
}
