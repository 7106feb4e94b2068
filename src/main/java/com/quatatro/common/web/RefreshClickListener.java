package com.quatatro.common.web;

import android.view.View;
import android.webkit.WebView;

/**
 * The title bar's refresh control: spins until the page is loaded again.
 */
class RefreshClickListener implements View.OnClickListener {
    final WebActivity activity;
    final WebView webView;
    final String url;

    RefreshClickListener(WebActivity activity, WebView webView, String url) {
        this.activity = activity;
        this.webView = webView;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        activity.startRotation();
        webView.loadUrl(url);
    }
}
