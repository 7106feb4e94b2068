/*
 * Toggles the photo background between fitted and cropped when its button is tapped. It swaps the
 * button icon, writes the activity's shared scaleType and logs an analytics event, then re-renders
 * through applyPhotoStyle with the activity's size position and last color.
 */
package com.aw.musicvideo.photo.video.views;

import android.view.View;
import android.widget.ImageView;

import com.quatatro.common.Analytics;
import com.blueart.baofu.videomaker.R;

class BackgroundToggleListener implements View.OnClickListener {
    final PhotoVideoActivity activity;
    final ImageView imageView;

    BackgroundToggleListener(PhotoVideoActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View view) {
        // Only FIT_CENTER flips to CENTER_CROP; any other scale type, CENTER_CROP included, goes
        // to FIT_CENTER.
        if (activity.scaleType == ImageView.ScaleType.FIT_CENTER) {
            imageView.setImageResource(R.drawable.background_fit_selector);
            activity.scaleType = ImageView.ScaleType.CENTER_CROP;
            Analytics.logEvent("home_photovideo_bg_full");
        } else {
            imageView.setImageResource(R.drawable.background_full_selector);
            activity.scaleType = ImageView.ScaleType.FIT_CENTER;
            Analytics.logEvent("home_photovideo_bg_fit");
        }
        activity.applyPhotoStyle(activity.scaleType, activity.defaultSizePos, activity.lastColor);
    }
}
