/*
 * Gives a fluent parser for the same resultType/resultInfo/data envelope, using org.json. with()
 * wraps the raw string, and setOnJsonResponseListener optionally attaches callbacks and returns
 * the same object. parse() URL-decodes the string and reads the envelope. It returns the "data"
 * string on "success" and null on every other outcome, reporting that outcome to the listener if
 * one is set. The listener must be attached before parse() is called.
 */
package com.tortevia.library.network.json;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseJsonParser {

    public static final BaseResponseObject with(String json){
        return new BaseResponseObject(json);
    }

    public static class BaseResponseObject{
        private String json;
        private OnJsonResponseListener onJsonResponseListener;
        /**
         * Both key names are fixed here, and no setter changes them.
         */
        private String resultType = "resultType";
        private String resultMsg = "resultInfo";

        private BaseResponseObject(String json) {
            this.json = json;
        }

        public String parse(){
            String newStr = null;
            try {
                newStr = URLDecoder.decode(json, "UTF-8");
                JSONObject jsonObject = new JSONObject(newStr);
                // getString throws JSONException when the key is absent, so a body without
                // resultType reaches onJsonError, not onResultError.
                if (jsonObject.getString(resultType).equals("success")) {
                    String data = jsonObject.getString("data");
                    if (onJsonResponseListener != null) {
                        onJsonResponseListener.onSuccess(data);
                    }
                    return data;
                } else {
                    // A non-success body without a resultInfo key likewise ends in onJsonError.
                    String resultErr = jsonObject.getString(resultMsg);
                    if (onJsonResponseListener != null) {
                        onJsonResponseListener.onResultError(resultErr);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                if (onJsonResponseListener != null) {
                    onJsonResponseListener.onJsonError(e.getMessage());
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                if (onJsonResponseListener != null) {
                    onJsonResponseListener.onJsonError(e.getMessage());
                }
            }
            // A result error and a JSON error both return null here, so only the listener can tell
            // them apart.
            return null;
        }

        public BaseResponseObject setOnJsonResponseListener(OnJsonResponseListener onJsonResponseListener) {
            this.onJsonResponseListener = onJsonResponseListener;
            return this;
        }
    }
}
