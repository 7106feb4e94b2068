/*
 * Shows the settings screen with a version label and a back button. It hosts click handlers that
 * open the app's store page, or the privacy and terms pages in WebActivity.
 */
package com.aw.musicvideo;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quatatro.common.BaseAppCompatActivity;
import com.quatatro.common.web.WebActivity;
import com.aw.musicvideo.util.MarketUtils;
import com.blueart.baofu.videomaker.R;
import com.prirovik.zenutilis.StatusBarUtils;

/**
 * Settings screen. Each handler logs an event through logEvent before it acts.
 */
public class SettingActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting);

        // The light-status-bar flag exists from API 23, so older versions keep the default bar; a
        // white bar with dark icons keeps the icons readable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils.setStatusBarColor(this, Color.WHITE);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        TextView tvVersionName = findViewById(R.id.tv_version_name);
        // Fixed text, not read from the package info.
        tvVersionName.setText("1.2.5");

        findViewById(R.id.web_back).setOnClickListener(new BackClickListener(this));
    }


    /**
     * The View parameter fits the android:onClick signature, which is how a layout can bind this
     * and the two handlers below.
     */
    public void rateUs(View view) {
        logEvent("home_menu_rate");

        // Skips opening the store when the screen is already closing.
        if (!isFinishing()) {
            Context context = MusicVideoApplication.getAppContext();
            String pkgName = context.getPackageName();
            MarketUtils.openAppPage(context, pkgName);
        }
    }

    public void policyClick(View view) {
        logEvent("home_menu_privacy");

        WebActivity.openPrivacyPolicy(this);
    }

    public void termsOfUse(View view) {
        logEvent("home_menu_terms");

        WebActivity.openTermsOfUse(this);
    }

}
