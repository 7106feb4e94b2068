/*
 * Runnable posted from BackgroundActivity.onResume that re-renders the photo for the current size,
 * then locks the scale toggle when the photo keeps its own ratio.
 */
package com.aw.musicvideo.photo.backgroud;

import android.widget.ImageView;

import com.blueart.baofu.videomaker.R;

class RatioRefreshTask implements Runnable {
    final BackgroundActivity activity;

    RatioRefreshTask(BackgroundActivity act) {
        activity = act;
    }

    @Override
    public void run() {
        activity.renderPhoto();
        // Size 0 forces CENTER_CROP and dims the toggle to alpha 150; renderPhoto ran before this,
        // so it chose the bitmap from the earlier scale type.
        if (activity.sizePos == 0) {
            activity.scaleTypeButton.setEnabled(false);
            activity.scaleTypeButton.setImageAlpha(150);
            activity.scaleTypeButton.setImageResource(R.drawable.background_full_selector);
            activity.photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            activity.scaleTypeButton.setEnabled(true);
            activity.scaleTypeButton.setImageAlpha(255);
        }
    }
}
