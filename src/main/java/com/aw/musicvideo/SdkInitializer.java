/*
 * Starts the analytics, attribution and ad SDKs from a throwaway instance, in a fixed order:
 * Adjust, then Facebook, then Flurry, then the AdMob controller. Each step takes the application
 * from MusicVideoApplication.getApp, so initAll must run after that instance is set, as
 * initComponents does. Adjust also gets lifecycle callbacks that report every activity resume and
 * pause.
 */
package com.aw.musicvideo;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.flurry.android.FlurryAgent;
import com.prirovik.zenad.ad.AdmobController;

public class SdkInitializer {
    public static void initAll() {
        SdkInitializer sdkInitializer = new SdkInitializer();
        sdkInitializer.initAdjust();
        sdkInitializer.initFacebook();
        sdkInitializer.initFlurry();
        sdkInitializer.initAds();
    }

    private SdkInitializer initAdjust() {
        // Uses the production environment, so events go to live Adjust data.
        AdjustConfig config = new AdjustConfig(MusicVideoApplication.getApp(), "1", AdjustConfig.ENVIRONMENT_PRODUCTION);
        Adjust.onCreate(config);
        // Adjust needs onResume and onPause for each activity to track sessions; registering here
        // covers every activity without code in each one.
        MusicVideoApplication.getApp().registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());
        return this;
    }

    private void initAds() {
        AdmobController adController = AdmobController.getInstance();
        adController.init(MusicVideoApplication.getApp());
        // The load delay and both ad units are set on the shared controller after init.
        adController.setLoadDelay(1200L);
        adController.addAdUnit("YOUR_AD_UNIT_ID_1");
        adController.addAdUnit("YOUR_AD_UNIT_ID_2");
    }

    private SdkInitializer initFacebook() {
        FacebookSdk.sdkInitialize(MusicVideoApplication.getApp());
        FacebookSdk.setIsDebugEnabled(false);
        AppEventsLogger.activateApp(MusicVideoApplication.getApp());
        return this;
    }

    private SdkInitializer initFlurry() {
        // Logging is off; the agent is built with the application context.
        new FlurryAgent.Builder().withLogEnabled(false).build(MusicVideoApplication.getAppContext(), "YOUR_FLURRY_API_KEY");
        return this;
    }

    /**
     * Only resume and pause are forwarded; the other callbacks are left empty.
     */
    private static class AdjustLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        private AdjustLifecycleCallbacks() {
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Adjust.onPause();
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
