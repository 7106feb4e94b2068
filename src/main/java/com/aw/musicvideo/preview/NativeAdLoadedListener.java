/*
 * Receives each loaded native ad, makes it the activity's current ad and shows it in the
 * placeholder frame. The previous ad is destroyed before the field is overwritten, so only one ad
 * is held. A new ad view is inflated and filled by populateAdView, and it is added after the
 * frame's old children are removed.
 */
package com.aw.musicvideo.preview;

import android.widget.FrameLayout;

import com.blueart.baofu.videomaker.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final DoneActivity activity;

    NativeAdLoadedListener(DoneActivity doneActivity) {
        this.activity = doneActivity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // Replace the previously loaded ad.
        if (activity.nativeAd != null) {
            activity.nativeAd.destroy();
        }
        activity.nativeAd = unifiedNativeAd;

        FrameLayout frameLayout = activity.findViewById(R.id.fl_adplaceholder);
        // Inflated without a parent because it is added to the frame below.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.admob_native, null);
        activity.populateAdView(unifiedNativeAd, adView);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
