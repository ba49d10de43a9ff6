package com.tortevia.mobookshop.app.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.tencent.smtt.sdk.WebView;
import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.ToolbarActivity;

/**
 * Shows one web page under the app's toolbar, with the given title. As in WebFragment, the X5
 * WebView is built in code; the layout only holds its container.
 */
public class WebActivity extends ToolbarActivity {
    private static final String ARG_URL = "url";
    private static final String ARG_TITLE = "title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        setTitle(getIntent().getStringExtra(ARG_TITLE));

        WebView webView = new WebView(this);
        FrameLayout container = findViewById(R.id.web_container);
        container.addView(webView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        new WebViewHelper(webView).load(getIntent().getStringExtra(ARG_URL));
    }

    public static final void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(ARG_URL, url);
        intent.putExtra(ARG_TITLE, title);
        context.startActivity(intent);
    }
}
