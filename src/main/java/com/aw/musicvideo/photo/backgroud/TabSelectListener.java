/*
 * Switches BackgroundActivity between its colour list and its size options when a tab is picked:
 * position 0 shows colours, position 1 shows sizes, and any other position changes nothing.
 */
package com.aw.musicvideo.photo.backgroud;

import android.view.View;

import com.flyco.tablayout.listener.OnTabSelectListener;

class TabSelectListener implements OnTabSelectListener {
    final BackgroundActivity activity;

    TabSelectListener(BackgroundActivity act) {
        activity = act;
    }

    @Override
    public void onTabSelect(int position) {
        if (position == 0) {
            activity.backgroundTabView.setVisibility(View.VISIBLE);
            activity.sizeTabView.setVisibility(View.GONE);
        } else if (position == 1){
            activity.sizeTabView.setVisibility(View.VISIBLE);
            activity.backgroundTabView.setVisibility(View.GONE);
        }
    }

    /**
     * Picking the tab that is already shown needs no change, so this method is empty.
     */
    @Override
    public void onTabReselect(int position) {

    }
}
