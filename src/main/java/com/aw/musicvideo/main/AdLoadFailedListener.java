/*
 * Ad listener that shows a toast with the numeric error code when the home screen's native ad
 * fails to load.
 */
package com.aw.musicvideo.main;

import com.google.android.gms.ads.AdListener;
import com.prirovik.zenutilis.ToastUtils;

class AdLoadFailedListener extends AdListener {
    final MainActivity activity;

    AdLoadFailedListener(MainActivity mainActivity) {
        activity = mainActivity;

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        ToastUtils.show("Failed to load native ad: " + errorCode);
    }
}
