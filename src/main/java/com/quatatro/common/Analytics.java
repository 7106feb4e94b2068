/*
 * Sends analytics events to Flurry, either bare or with a single key and value. init first gives
 * Flurry this app's version name.
 */
package com.quatatro.common;

import android.app.Application;

import com.flurry.android.FlurryAgent;

import java.util.Collections;

/**
 * The one place the app's analytics events go through, on to Flurry.
 */
public final class Analytics {
    public static void init(Application app) {
        try {
            FlurryAgent.setVersionName(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName);
        } catch (Exception e) {
            // A failed package lookup is only printed, so init goes on without setting a version
            // name.
            e.printStackTrace();
        }
    }

    public static void logEvent(String event) {
        FlurryAgent.logEvent(event);
    }

    public static void logEvent(String event, String key, String value) {
        FlurryAgent.logEvent(event, Collections.singletonMap(key, value));
    }

    public static void track(String event) {
        logEvent(event);
    }
}
