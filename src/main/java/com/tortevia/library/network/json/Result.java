package com.tortevia.library.network.json;

/**
 * The reply envelope. resultType is "success" or "fail"; data holds the business data as JSON
 * text (fastjson turns a nested object or array into its text).
 */
public class Result {

    private String resultType;
    private String resultCode;
    private String resultInfo;
    private String data;

    public String getResultType() {
        return resultType;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(String resultInfo) {
        this.resultInfo = resultInfo;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
