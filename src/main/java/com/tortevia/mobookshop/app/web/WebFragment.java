/*
 * Base fragment whose view is a com.tencent.smtt WebView created in code. Subclasses only supply
 * getUrl, which is loaded once the activity is created.
 */
package com.tortevia.mobookshop.app.web;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.smtt.sdk.WebView;

public abstract class WebFragment extends Fragment {
    private WebViewHelper mWebViewHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        WebView webView = new WebView(getActivity());
        mWebViewHelper = new WebViewHelper(webView);
        return webView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Relies on onCreateView having run first and created the helper.
        mWebViewHelper.load(getUrl());
    }

    protected abstract String getUrl();

}
