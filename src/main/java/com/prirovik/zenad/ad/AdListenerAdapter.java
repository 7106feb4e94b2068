/*
 * Relays one interstitial unit's events back to the shared controller, driving the fallback chain,
 * the show flags and the reload after each close.
 */
package com.prirovik.zenad.ad;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

class AdListenerAdapter extends AdListener {

    final AdmobController controller;
    final InterstitialAd ad;

    AdListenerAdapter(AdmobController controller, InterstitialAd ad) {
        this.controller = controller;
        this.ad = ad;
    }

    @Override
    public void onAdLoaded() {
        AdLogger.log("AdmobController: onAdLoaded");
        // Emptying the queue ends the fallback chain as soon as any unit loads.
        controller.pendingAds.clear();
    }

    @Override
    public void onAdOpened() {
        AdLogger.log("AdmobController: onAdOpened");
        controller.adOpened = true;
        controller.showing = true;
    }

    @Override
    public void onAdClosed() {
        AdLogger.log("AdmobController: onAdClosed");
        controller.showing = false;
        // Requests a fresh ad unless another unit is still loading or already holds one.
        controller.preLoad(true);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        AdLogger.log("AdmobController: onAdFailedToLoad = " + ad.getAdUnitId() + " code " + errorCode);
        // Moves on to the next queued unit; with an empty queue nothing more is loaded.
        controller.loadNext();
    }


    @Override
    public void onAdLeftApplication() {
        AdLogger.log("AdmobController: onAdLeftApplication");
        controller.enableShow = false;
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }
}
