/*
 * Click handler for the Facebook button: passes the current video's file path to the Facebook
 * sharer, then logs a done-page analytics event.
 */
package com.aw.musicvideo.preview;

import android.view.View;

class FacebookShareListener implements View.OnClickListener {
    final DoneActivity activity;

    FacebookShareListener(DoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new com.prirovik.share.sharer.FacebookSharer(activity).share(activity.myVideo.getVideoFilePath());
        activity.logEvent("DonePage_ShareFB_Clicked");
    }
}
