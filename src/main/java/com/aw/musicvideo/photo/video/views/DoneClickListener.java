/*
 * Logs the Done tap and starts encoding on the activity's videoRecorder with the argument 720. The
 * recorder is not null-checked here.
 */
package com.aw.musicvideo.photo.video.views;

import android.view.View;

class DoneClickListener implements View.OnClickListener {
    final PhotoVideoActivity activity;

    DoneClickListener(PhotoVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.logEvent("home_photovideo_doneclick");
        activity.videoRecorder.startEncoding(720);
    }
}
