/*
 * Logs the play tap and toggles playback on the activity's videoRecorder, which has no null check
 * here.
 */
package com.aw.musicvideo.photo.video.views;

import android.view.View;

import com.quatatro.common.Analytics;

class PlayClickListener implements View.OnClickListener {
    final PhotoVideoActivity activity;

    PlayClickListener(PhotoVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Analytics.logEvent("home_photovideo_playclick");
        activity.videoRecorder.togglePlayback();
    }
}
