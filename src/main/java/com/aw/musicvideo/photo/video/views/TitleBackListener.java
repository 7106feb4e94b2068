/*
 * Handles the title bar's back button by logging the back click and then finishing the activity,
 * so the event is recorded before the screen closes.
 */
package com.aw.musicvideo.photo.video.views;

import android.view.View;

import com.aw.musicvideo.widgets.titlebar.BackTitleTextTitleBar;

class TitleBackListener implements BackTitleTextTitleBar.OnBackClickListener {
    final PhotoVideoActivity activity;

    TitleBackListener(PhotoVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.logEvent("home_photovideo_backclick");
        activity.finish();
    }
}
