/*
 * Forwards taps on the title bar's back button to MusicActivity.onBackPressed, so the button
 * closes an open panel first, just as the system back key does.
 */
package com.aw.musicvideo.music;

import android.view.View;

import com.aw.musicvideo.widgets.titlebar.BackTitleImageTitleBar;

class BackClickListener implements BackTitleImageTitleBar.OnBackClickListener {

    final MusicActivity activity;

    BackClickListener(MusicActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
