/*
 * Switches WebActivity's page, error layout and progress bar as loads start, fail and finish.
 * onPageStarted shows the page with the bar, and onReceivedError only sets the activity's
 * errorOccurred flag. onPageFinished reads that flag to choose between the error layout and the
 * page, then clears it for the next load.
 */
package com.quatatro.common.web;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

class WebPageClient extends WebViewClient {
    final WebActivity activity;
    final RelativeLayout layout;
    final WebViewIndicator indicator;
    final WebView webView;

    WebPageClient(WebActivity activity, RelativeLayout layout, WebViewIndicator
            webViewIndicator, WebView webView) {
        this.activity = activity;
        this.layout = layout;
        indicator = webViewIndicator;
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (activity.rotateAnimator != null)
            activity.rotateAnimator.end();
        indicator.setVisibility(View.GONE);
        // Example: a failed main-frame load leaves errorOccurred true, so the error layout shows
        // and the WebView hides; the reset on the next line lets a retry start clean.
        layout.setVisibility(activity.errorOccurred ? View.VISIBLE : View.GONE);
        webView.setVisibility(activity.errorOccurred ? View.GONE : View.VISIBLE);
        activity.errorOccurred = false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        layout.setVisibility(View.GONE);
        indicator.setVisibility(View.VISIBLE);
        webView.setVisibility(View.VISIBLE);
    }

    /**
     * The framework calls this overload from API 23.
     */
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request,
                                WebResourceError error) {
        super.onReceivedError(view, request, error);
        // This only records the error of the page itself, not of an image or script it loads. The
        // UI switches when onPageFinished runs.
        if (request.isForMainFrame()) {
            activity.errorOccurred = true;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Stops the refresh spin when navigation moves to another URL; super returns false, so the
        // WebView loads the URL itself.
        if (activity.rotateAnimator != null)
            activity.rotateAnimator.end();
        return super.shouldOverrideUrlLoading(view, request);
    }
}
