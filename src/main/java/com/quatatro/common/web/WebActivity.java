/*
 * Full-screen web page viewer, started through launch with "title" and "url" extras for the
 * terms-of-use and privacy-policy pages. onCreate resets the views to a loading state. It then
 * hands the page, error layout and progress bar to WebPageClient and ProgressChromeClient, which
 * switch them as the load proceeds. rotateAnimator and errorOccurred are package-visible because
 * WebPageClient reads and resets them.
 */
package com.quatatro.common.web;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatatro.common.BaseAppCompatActivity;
import com.blueart.baofu.videomaker.R;

public class WebActivity extends BaseAppCompatActivity {
    /**
     * Spins refreshView; startRotation creates it lazily, and WebPageClient ends it when a page
     * finishes or a URL load is overridden.
     */
    ObjectAnimator rotateAnimator;
    private View refreshView;
    /**
     * Set by a main-frame load error; onPageFinished consumes it and then resets it.
     */
    boolean errorOccurred = false;

    final void startRotation() {
        // The animator is reused across calls, so repeated refreshes restart the same one: a full
        // turn per second, repeating until ended.
        if (rotateAnimator == null) {
            rotateAnimator = ObjectAnimator.ofFloat(refreshView, "rotation", 0f, 360f);
            rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            rotateAnimator.setDuration(1000);
        }
        rotateAnimator.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web);

        findViewById(R.id.web_back).setOnClickListener(new WebBackClickListener(this));

        TextView title = findViewById(R.id.web_title);
        RelativeLayout errorMessage = findViewById(R.id.web_error);
        errorMessage.setVisibility(View.GONE);
        refreshView = findViewById(R.id.web_refresh);
        WebView webView = findViewById(R.id.web_container);
        webView.setVisibility(View.VISIBLE);
        WebViewIndicator webViewIndicator = findViewById(R.id.web_indicator);
        webViewIndicator.setVisibility(View.VISIBLE);

        String titleString = getIntent().getStringExtra("title");
        // A missing or empty title keeps the layout's own text; an empty url loads nothing.
        if (!TextUtils.isEmpty(titleString)) {
            title.setText(titleString);
        }

        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }

        webView.setWebViewClient(new WebPageClient(this, errorMessage, webViewIndicator, webView));
        webView.setWebChromeClient(new ProgressChromeClient(this, webViewIndicator));
        // The refresh and reload handlers are given the intent's url, not the current page
        // address.
        refreshView.setOnClickListener(new RefreshClickListener(this, webView, url));

        findViewById(R.id.web_reload).setOnClickListener(new ReloadClickListener(this, webView, url));
    }

    /**
     * 打开TOU页面
     *
     * @param context 上下文
     */
    public static void openTermsOfUse(Activity context) {
        // context must be non-null, since getString runs before launch checks for null.
        launch(context, context.getString(R.string.title_drawer_term), context.getString(R.string.url_terms));
    }

    /**
     * @param context 上下文
     * @param title   页面标题
     * @param url     要打开的url
     */
    private static void launch(Context context, String title, String url) {
        if (context == null) return;
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * 打开隐私政策页面
     *
     * @param context 上下文
     */
    public static void openPrivacyPolicy(Activity context) {
        launch(context, context.getString(R.string.title_drawer_policy), context.getString(R.string.url_policy));
    }
}
