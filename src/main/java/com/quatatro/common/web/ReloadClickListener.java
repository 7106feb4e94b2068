package com.quatatro.common.web;

import android.view.View;
import android.webkit.WebView;

/**
 * The error panel's reload button: loads the page again.
 */
class ReloadClickListener implements View.OnClickListener {
    final WebActivity activity;
    final WebView webView;
    final String url;

    ReloadClickListener(WebActivity activity, WebView webView, String url) {
        this.activity = activity;
        this.webView = webView;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        webView.loadUrl(url);
    }
}
