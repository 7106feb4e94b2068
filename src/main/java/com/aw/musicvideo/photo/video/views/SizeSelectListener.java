/*
 * Applies a new frame size choice. The choice is stored on the activity and in
 * SizeOptionsView.SizeConfig, position 0 locks the background toggle at crop, a size-specific
 * event is logged and the photo style is re-rendered. Picking the position already selected does
 * nothing.
 */
package com.aw.musicvideo.photo.video.views;

import android.widget.ImageView;

import com.quatatro.common.size.SizeOptionsView;
import com.blueart.baofu.videomaker.R;

class SizeSelectListener implements SizeOptionsView.OnSizeSelectedListener {
    final PhotoVideoActivity activity;
    final ImageView imageView;

    SizeSelectListener(PhotoVideoActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onSizeSelected(int position) {
        if (activity.defaultSizePos != position) {
            activity.defaultSizePos = position;
            SizeOptionsView.SizeConfig.setSelectedSize(activity.defaultSizePos);
            // Position 0 forces CENTER_CROP, and it disables and dims the toggle to alpha 150 of
            // 255 with the full icon shown, so the user cannot switch it to fit. Other positions
            // re-enable the toggle but keep the current scaleType.
            if (activity.defaultSizePos == 0) {
                imageView.setEnabled(false);
                imageView.setImageAlpha(150);
                imageView.setImageResource(R.drawable.background_full_selector);
                activity.scaleType = ImageView.ScaleType.CENTER_CROP;
            } else {
                imageView.setEnabled(true);
                imageView.setImageAlpha(255);
            }

            // Positions outside 0 to 5 keep this default and log as square.
            String sizeLog = "square";
            switch (position) {
                case 0:
                    sizeLog = "noframe";
                    break;
                case 1:
                    sizeLog = "square";
                    break;
                case 2:
                    sizeLog = "rec";
                    break;
                case 3:
                    sizeLog = "story";
                    break;
                case 4:
                    sizeLog = "youtube";
                    break;
                case 5:
                    sizeLog = "tiktok";
                    break;
            }

            activity.logEvent("homepage_photovideo_size_" + sizeLog);

            activity.applyPhotoStyle(activity.scaleType, activity.defaultSizePos, activity.lastColor);
        }
    }
}
