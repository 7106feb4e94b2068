/*
 * Sends taps on the title bar's image, which is set to a search icon, to MusicActivity.openSearch;
 * that method ignores them while a panel is open.
 */
package com.aw.musicvideo.music;

import android.view.View;

import com.aw.musicvideo.widgets.titlebar.BackTitleImageTitleBar;

class ImageClickListener implements BackTitleImageTitleBar.OnImageClickListener {

    final MusicActivity activity;

    ImageClickListener(MusicActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.openSearch();
    }
}
