/*
 * Reports a failed native ad load as a debug toast carrying the error code. Nothing else changes,
 * so the ad placeholder keeps what it already holds.
 */
package com.aw.musicvideo.preview;

import com.google.android.gms.ads.AdListener;
import com.prirovik.zenutilis.ToastUtils;

class NativeAdFailListener extends AdListener {
    final DoneActivity activity;

    NativeAdFailListener(DoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        ToastUtils.showDebug("Failed to load native ad: " + errorCode);
    }
}
