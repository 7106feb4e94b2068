/*
 * Forwards each load-progress report of the web view, 0 to 100, to the indicator after the base
 * client has handled it.
 */
package com.quatatro.common.web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Moves the indicator with the page's load progress.
 */
class ProgressChromeClient extends WebChromeClient {
    final WebActivity activity;
    final WebViewIndicator indicator;

    ProgressChromeClient(WebActivity activity, WebViewIndicator indicator) {
        this.activity = activity;
        this.indicator = indicator;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // The value is passed on as given, so the indicator sees the same 0 to 100 scale.
        indicator.setProgress(newProgress);
    }
}
