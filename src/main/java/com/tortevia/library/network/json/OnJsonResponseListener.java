/*
 * Receives parse() outcomes; only onSuccess is required, and both error hooks do nothing by
 * default.
 */
package com.tortevia.library.network.json;

public abstract class OnJsonResponseListener {

    public abstract void onSuccess(String jsonString);

    public void onResultError(String resultMsg){

    }

    public void onJsonError(String resultMsg){

    }

}
