/*
 * Runs one interstitial pipeline over several ad units: init stores the context and registers
 * lifecycle callbacks, addAdUnit builds one interstitial per unit id, and preLoad loads the first
 * unit while queuing the rest as fallbacks that loadNext tries in order. When the app returns from
 * the background with an ad loaded, showOnReturn opens a covering activity that calls show. The
 * callback and listener classes read and write its package-private flags directly.
 */
package com.prirovik.zenad.ad;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.prirovik.zenutilis.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdmobController {
    private static AdmobController instance;

    private Context context;

    /**
     * Lazily created single instance; the lock keeps two threads from building two controllers.
     */
    public static synchronized AdmobController getInstance() {
        if (instance == null) instance = new AdmobController();
        return instance;
    }

    private AdmobController() {
    }

    private List<InterstitialAd> ads = new ArrayList<>();
    /**
     * Units still to try in the current load round, head first.
     */
    List<InterstitialAd> pendingAds = new ArrayList<>();
    /**
     * How long, in milliseconds, the covering activity stays up.
     */
    private long loadDelay = 1000;
    Activity currentActivity;
    boolean enableShow = false, adOpened = false, showing = false;
    private String keyword=null;

    /**
     * True when any registered unit is mid-load; false when no units are added.
     */
    private boolean isLoading() {
        boolean loading = false;
        for (InterstitialAd ad : ads)
            if (ad.isLoading()) loading = true;
        AdLogger.log("AdmobController: isLoading = " + loading);
        return loading;
    }

    boolean skipStop = false;
    /**
     * Makes the next activity stop leave the return ad disabled.
     */
    public void skipNextStop() {
        skipStop = true;
    }

    /**
     * True when at least one registered unit holds a loaded ad.
     */
    public boolean isLoaded() {
        boolean loaded = false;
        for (InterstitialAd ad : ads)
            if (ad.isLoaded()) loaded = true;
        AdLogger.log("AdmobController: isLoaded = " + loaded);
        return loaded;
    }

    /**
     * Looks for this app's own process name among running processes at foreground importance;
     * needs the context stored by init.
     */
    final boolean isAppInForeground() {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procList = activityManager.getRunningAppProcesses();

        if (procList!=null && !procList.isEmpty()) {
            String processName = context.getApplicationInfo().processName;
            for (ActivityManager.RunningAppProcessInfo p : procList) {
                if (p.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && p.processName.equals(processName))
                    return true;
            }
        }
        return false;
    }

    /**
     * Back in the foreground with an ad loaded, LoadingAdActivity covers the screen for loadDelay
     * ms and shows the ad.
     */
    final void showOnReturn(Activity activity) {
        if (enableShow && isLoaded()) {
            // Cleared first so the covering activity opens at most once per return.
            enableShow = false;
            activity.startActivity(new Intent(activity, LoadingAdActivity.class).putExtra("duration", loadDelay));
        }
    }

    public void show() {
        showInterstitial();
    }

    private boolean showInterstitial() {
        boolean showed = false;

        // Every loaded unit gets show(), and one event is logged per show.
        for (InterstitialAd ad : ads)
            if (ad.isLoaded()){
                ad.show();
                setShowLogs();
                showed = true;
            }
        AdLogger.log("AdmobController: showAmob, " + showed);
        return showed;
    }

    private void setShowLogs(){
        final Map<String, String> params = new HashMap<>();
        // Relies on currentActivity, which the lifecycle callbacks set when an activity is
        // created.
        params.put("which",currentActivity.getClass().getSimpleName());
        FlurryAgent.logEvent("Inter_Show",params);
        LogUtil.dump(new Object[]{"flurry", "Inter_Show", params});
    }

    public AdmobController init(Application application) {
        enableShow = true;
        context = application.getApplicationContext();
        // Each call registers another set of callbacks.
        application.registerActivityLifecycleCallbacks(new AdLifecycleCallbacks(this));

        return this;
    }

    public AdmobController setLoadDelay(long delay) {
        loadDelay = delay;
        return this;
    }

    public AdmobController addAdUnit(String adUnit) {
        // Uses the context from init, so init must come first.
        InterstitialAd ad = new InterstitialAd(context);
        ad.setAdUnitId(adUnit);
        ad.setAdListener(new AdListenerAdapter(this, ad));
        ads.add(ad);
        return this;
    }

    /**
     * Pops the head of the fallback queue and loads it with a plain request.
     */
    final void loadNext() {
        AdLogger.log("AdmobController: loadNext");
        if (!pendingAds.isEmpty()) {
            InterstitialAd ad = pendingAds.remove(0);
            ad.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Returns false without loading while any unit is loading or loaded. Example with units A, B,
     * C: A is loaded and the queue holds B, C; if A fails, loadNext loads B and leaves C; if B
     * then loads, the listener clears C.
     */
    boolean preLoad(boolean shouldWait) {
        if (isLoading()) {
            AdLogger.log("AdmobController: isLoading, preLoad=false");
            return false;
        }
        for (InterstitialAd ad : ads)
            if (ad.isLoaded()) {
                AdLogger.log("AdmobController: isLoaded, preLoad=false");
                return false;
            }

        // Load the first ad unit; the rest are tried one by one on load failure
        pendingAds.clear();
        pendingAds.addAll(ads);

        AdRequest.Builder builder = new AdRequest.Builder();
        if(keyword!=null){
            builder.addKeyword(keyword);
        }
        AdRequest adRequest = builder.build();
        // Needs at least one added unit, as remove(0) on an empty list throws
        // IndexOutOfBoundsException.
        InterstitialAd ad = pendingAds.remove(0);
        ad.loadAd(adRequest);
        FlurryAgent.logEvent("Inter_Preload");
        LogUtil.log("AdmobController: preLoad= " + ad.getAdUnitId());
        return true;
    }
}
