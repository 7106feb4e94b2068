/*
 * Each test reaches SettingActivity from a fresh Home and checks what one control starts or shows:
 * the store link and back button, the two asset pages, and the WebView's error panel. The
 * failing-page test calls the page's WebViewClient callbacks by hand with fixed request and error
 * objects. It calls them in the started, error, finished order that a real load reports, so it can
 * watch the panel and the WebView swap visibility without a network.
 */
package com.aw.musicvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.aw.musicvideo.main.MainActivity;
import com.blueart.baofu.videomaker.R;
import com.quatatro.common.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;
import java.util.Map;

/**
 * Settings from Home: version label, rating in the store, the privacy policy and terms pages, back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs the full start path through the splash wait on every call, then clicks Home's settings
     * icon and saves a screenshot, so each test begins on a newly created Settings screen.
     */
    private SettingActivity openSettings() {
        MainActivity home = AppDriver.home();
        home.findViewById(R.id.iv_setting).performClick();
        SettingActivity settings = AppDriver.follow(home, SettingActivity.class);
        AppDriver.shot(settings, "settings");
        return settings;
    }

    @Test
    public void settingsShowVersionRateAndBack() {
        SettingActivity settings = openSettings();
        // Compares against a fixed string, so this assertion has to change whenever the version
        // label changes.
        assertEquals("1.2.5", ((TextView) settings.findViewById(R.id.tv_version_name)).getText().toString());

        settings.findViewById(R.id.rate_us).performClick();
        // getNextStartedActivity removes the intent it returns, so any later call in this test
        // sees only activities started after this click.
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store URL is built from the running package name, so it follows whatever
        // applicationId the build uses.
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        assertTrue((store.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        settings.findViewById(R.id.web_back).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void policyAndTermsOpenTheirPages() {
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.privacy_policy).performClick();
        WebActivity policy = AppDriver.follow(settings, WebActivity.class);
        assertEquals(settings.getString(R.string.title_drawer_policy),
                ((TextView) policy.findViewById(R.id.web_title)).getText().toString());
        assertEquals("file:///android_asset/privacy_policy.html",
                shadowOf((WebView) policy.findViewById(R.id.web_container)).getLastLoadedUrl());
        AppDriver.shot(policy, "privacy_policy");

        // Settings is still the activity that started the page, so the click goes to it and follow
        // reads the new intent from its shadow, even though the policy page was started after it.
        settings.findViewById(R.id.terms_of_use).performClick();
        WebActivity terms = AppDriver.follow(settings, WebActivity.class);
        assertEquals("file:///android_asset/terms_of_use.html",
                shadowOf((WebView) terms.findViewById(R.id.web_container)).getLastLoadedUrl());
        terms.findViewById(R.id.web_back).performClick();
        assertTrue(terms.isFinishing());
    }

    @Test
    public void pageThatFailsShowsTheErrorPanelAndReloads() throws Exception {
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.privacy_policy).performClick();
        WebActivity page = AppDriver.follow(settings, WebActivity.class);
        WebView webView = page.findViewById(R.id.web_container);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        String url = shadowOf(webView).getLastLoadedUrl();

        // An image of the page that fails to load leaves the page showing.
        client.onPageStarted(webView, url, null);
        client.onReceivedError(webView, request(url + "/logo.png", false), OFFLINE);
        client.onPageFinished(webView, url);
        assertEquals(View.GONE, page.findViewById(R.id.web_error).getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());

        // The WebView reports a failed load: the error panel replaces the page once it finishes.
        client.onPageStarted(webView, url, null);
        // The same error on a main-frame request is a failed load; the panel appears only after
        // onPageFinished, so the callbacks must come in this order.
        client.onReceivedError(webView, request(url, true), OFFLINE);
        client.onPageFinished(webView, url);
        assertEquals(View.VISIBLE, page.findViewById(R.id.web_error).getVisibility());
        assertEquals(View.GONE, webView.getVisibility());

        // Loading another URL first means the next assertion can pass only if reload loads the
        // failed page's own URL again, not whatever was loaded last.
        webView.loadUrl("about:blank");
        page.findViewById(R.id.web_reload).performClick();
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        // A new start with no error before it finishes has to clear the earlier failure and show
        // the page again.
        client.onPageStarted(webView, url, null);
        client.onPageFinished(webView, url);
        assertEquals(View.GONE, page.findViewById(R.id.web_error).getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());
    }

    /**
     * Stateless, so one shared instance serves every call; it reports a host-lookup failure.
     */
    private static final WebResourceError OFFLINE = new WebResourceError() {
        public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
        public CharSequence getDescription() { return "offline"; }
    };

    /**
     * Only the URL and the main-frame flag vary; the request is otherwise fixed as a GET with no
     * headers, no redirect and no user gesture.
     */
    private static WebResourceRequest request(String url, boolean mainFrame) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}
