/*
 * Watches the native ad's media view and turns on bound adjustment for each ImageView added as a
 * child, so image ads keep their aspect ratio. Removed children need no handling.
 */
package com.aw.musicvideo.preview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

class ImageViewHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    final DoneActivity activity;

    ImageViewHierarchyListener(DoneActivity doneActivity) {
        this.activity = doneActivity;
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
