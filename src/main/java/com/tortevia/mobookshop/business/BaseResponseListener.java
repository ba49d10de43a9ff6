/*
 * Callbacks for one request: start, success with result, failure, finish.
 */
package com.tortevia.mobookshop.business;

public interface BaseResponseListener<T> {
    void onStart();

    void onSuccess(T result);

    void onFailure();

    void onFinish();
}
