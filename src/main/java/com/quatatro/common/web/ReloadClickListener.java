package com.quatatro.common.web;

import android.webkit.WebView;

/**
 * The error panel's reload button: loads the page again, as the refresh control does.
 */
class ReloadClickListener extends RefreshClickListener {
    ReloadClickListener(WebActivity activity, WebView webView, String url) {
        super(activity, webView, url);
    }
}
