package com.aw.musicvideo.photo.video.views;

import android.view.View;

import com.aw.musicvideo.edit.ui.adapter.PhotoAdapter;

class TransitionEmptyListener implements PhotoAdapter.ItemClickListener{
    final PhotoVideoActivity activity;

    TransitionEmptyListener(PhotoVideoActivity activity) {
        this.activity = activity;
    }

    /**
     * Photo item clicks are accepted and ignored, and nothing in the activity changes.
     */
    @Override
    public void onItemClick(View view, int position) {

    }
}
