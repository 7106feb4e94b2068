/*
 * Click handler for the YouTube button: passes the current video's file path to the YouTube
 * sharer, then logs a done-page analytics event.
 */
package com.aw.musicvideo.preview;

import android.view.View;

class YouTubeShareListener implements View.OnClickListener {
    final DoneActivity activity;

    YouTubeShareListener(DoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new com.prirovik.share.sharer.YouTubeSharer(activity).share(activity.myVideo.getVideoFilePath());
        activity.logEvent("DonePage_ShareYT_Clicked");
    }
}
