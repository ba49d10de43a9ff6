/*
 * Wraps one WebView, turning JavaScript on at construction, and loads URLs into it, optionally
 * passing a string map to loadUrl.
 */
package com.tortevia.mobookshop.app.web;

import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;

public class WebViewHelper {

    private WebView mWebView;

    public WebViewHelper(WebView webView) {
        mWebView = webView;
        com.tencent.smtt.sdk.WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
    }

    public void load(String url) {
        mWebView.loadUrl(url);
    }

    public void load(String url, HashMap<String, String> params) {
        mWebView.loadUrl(url, params);
    }
}
