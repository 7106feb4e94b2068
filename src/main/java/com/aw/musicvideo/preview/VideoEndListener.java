/*
 * Listens to the native ad's video controller and shows a debug toast when the ad's video
 * finishes, then defers to the base callback.
 */
package com.aw.musicvideo.preview;

import com.google.android.gms.ads.VideoController;
import com.prirovik.zenutilis.ToastUtils;

class VideoEndListener extends VideoController.VideoLifecycleCallbacks {
    final DoneActivity activity;

    VideoEndListener(DoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoEnd() {
        ToastUtils.showDebug("Video status: Video playback has ended.");
        super.onVideoEnd();
    }
}
