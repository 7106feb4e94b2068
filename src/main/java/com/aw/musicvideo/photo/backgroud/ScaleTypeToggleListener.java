/*
 * Toggles the activity's photo view between two scale types, swaps the button's icon to match, and
 * then asks the activity to render the photo again.
 */
package com.aw.musicvideo.photo.backgroud;

import android.view.View;
import android.widget.ImageView;

import com.blueart.baofu.videomaker.R;

/**
 * Flips the photo between fit and crop; the icon shows the mode the next tap selects.
 */
class ScaleTypeToggleListener implements View.OnClickListener {
    final BackgroundActivity activity;

    ScaleTypeToggleListener(BackgroundActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View view) {
        // Any scale type other than FIT_CENTER counts as crop, so a different starting type
        // switches to fit on the first tap.
        if (activity.photoView.getScaleType() == ImageView.ScaleType.FIT_CENTER) {
            activity.photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            activity.scaleTypeButton.setImageResource(R.drawable.background_fit_selector);
        } else {
            activity.photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            activity.scaleTypeButton.setImageResource(R.drawable.background_full_selector);
        }
        activity.renderPhoto();
    }
}
