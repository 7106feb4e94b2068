/*
 * Lifecycle callbacks for the native ad's video asset; when playback ends it shows a toast, then
 * hands the event to the base class.
 */
package com.aw.musicvideo.main;

import com.google.android.gms.ads.VideoController;
import com.prirovik.zenutilis.ToastUtils;

class VideoPlaybackListener extends VideoController.VideoLifecycleCallbacks {
    final MainActivity activity;

    VideoPlaybackListener(MainActivity mainActivity) {
        activity = mainActivity;

    }

    @Override
    public void onVideoEnd() {
        ToastUtils.show("Video status: Video playback has ended.");
        super.onVideoEnd();
    }
}
