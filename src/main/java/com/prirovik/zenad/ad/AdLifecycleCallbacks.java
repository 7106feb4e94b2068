/*
 * Ties interstitial display to the app's activity lifecycle: each created activity becomes the
 * controller's current one and triggers a preload, each started activity may get the ad, and each
 * stop decides whether the next start should show it.
 */
package com.prirovik.zenad.ad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

class AdLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    final AdmobController controller;

    AdLifecycleCallbacks(AdmobController controller) {
        this.controller = controller;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        AdLogger.log("AdmobController: onActivityStarted");
        controller.currentActivity = activity;
        // Returns without loading when a unit is already loading or holds a loaded ad.
        controller.preLoad(false);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        controller.showOnReturn(activity);

    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Enabled only when no process of this app is left in the foreground and no skipNextStop
        // request is pending.
        controller.enableShow = !controller.isAppInForeground() && !controller.skipStop;
        // The skip request covers just one stop.
        controller.skipStop = false;
        AdLogger.log("AdmobController: onActivityStopped, enableShow=" + controller.enableShow);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
