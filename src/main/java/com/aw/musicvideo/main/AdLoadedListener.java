/*
 * Receives each loaded native ad and keeps it in the activity's nativeAd field so it can be
 * destroyed later. It then swaps a freshly inflated and populated ad view into the placeholder
 * frame.
 */
package com.aw.musicvideo.main;

import android.widget.FrameLayout;

import com.blueart.baofu.videomaker.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class AdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final MainActivity activity;

    AdLoadedListener(MainActivity mainActivity) {
        activity = mainActivity;

    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // Release the previously shown ad before replacing it.
        if (activity.nativeAd != null) {
            activity.nativeAd.destroy();
        }

        // Storing the ad here lets both the next load and the activity's onDestroy release it.
        activity.nativeAd = unifiedNativeAd;

        FrameLayout frameLayout =
                activity.findViewById(R.id.fl_adplaceholder);

        // A new view is inflated for every ad, with no parent, so it can be added to the frame
        // below.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.admob_native, null);
        activity.populateNativeAdView(unifiedNativeAd, adView);
        // Clearing the frame first means only the newest ad view is shown.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
