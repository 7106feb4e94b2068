/*
 * Click handler for the general share button: passes the current video's file path to the
 * catch-all sharer, then logs a done-page analytics event.
 */
package com.aw.musicvideo.preview;

import android.view.View;

class OtherShareListener implements View.OnClickListener {
    final DoneActivity activity;

    OtherShareListener(DoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new com.prirovik.share.sharer.OtherSharer(activity).share(activity.myVideo.getVideoFilePath());
        activity.logEvent("DonePage_ShareMore_Clicked");
    }
}
