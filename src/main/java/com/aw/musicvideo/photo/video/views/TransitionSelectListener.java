/*
 * Logs a transition change and passes the adapter position straight to the activity's
 * videoRecorder as the transition index. The tapped view is ignored.
 */
package com.aw.musicvideo.photo.video.views;

import android.view.View;

import com.aw.musicvideo.edit.ui.adapter.TransitionAdapter;

class TransitionSelectListener implements TransitionAdapter.ItemSelectListener{
    final PhotoVideoActivity activity;

    TransitionSelectListener(PhotoVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelect(View view, int position) {
        activity.logEvent("PreviewPage_Transition_Change");
        activity.videoRecorder.setTransition(position);
    }
}
