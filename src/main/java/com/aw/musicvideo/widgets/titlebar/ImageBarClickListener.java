package com.aw.musicvideo.widgets.titlebar;

import android.view.View;

import com.blueart.baofu.videomaker.R;

/**
 * Sends a tap on the back button or on the image to the matching listener of the bar, read per
 * tap.
 */
class ImageBarClickListener implements View.OnClickListener {

    final BackTitleImageTitleBar titleBar;

    ImageBarClickListener(BackTitleImageTitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            if (titleBar.backClickListener != null) {
                titleBar.backClickListener.onClick(v);
            }
        } else if (titleBar.imageClickListener != null) {
            titleBar.imageClickListener.onClick(v);
        }
    }
}
