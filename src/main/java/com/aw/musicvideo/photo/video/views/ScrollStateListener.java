package com.aw.musicvideo.photo.video.views;

import androidx.recyclerview.widget.RecyclerView;

import com.quatatro.common.Analytics;

class ScrollStateListener extends RecyclerView.OnScrollListener {
    final PhotoVideoActivity activity;

    ScrollStateListener(PhotoVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // lastScrollState holds the last scroll state here. Dragging (1) logs the slide once per drag
        // and idle (0) re-arms it. Settling (2) is ignored, so it cannot log again.
        if (newState != activity.lastScrollState) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                Analytics.logEvent("home_photovideo_bottommenu_slide");
                activity.lastScrollState = newState;
            } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                activity.lastScrollState = newState;
            }
        }
    }
}
