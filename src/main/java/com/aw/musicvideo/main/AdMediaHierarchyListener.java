/*
 * Watches the native ad's media view and turns on adjustViewBounds for each image child added to
 * it, so scaled images keep their aspect ratio; removals are ignored.
 */
package com.aw.musicvideo.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

class AdMediaHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    final MainActivity activity;

    AdMediaHierarchyListener(MainActivity mainActivity) {
        activity = mainActivity;

    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        if (child instanceof ImageView) {
            ((ImageView) child).setAdjustViewBounds(true);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {

    }
}
