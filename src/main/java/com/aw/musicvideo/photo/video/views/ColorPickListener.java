/*
 * Handles background color picks. A centered toast appears when the activity is in CENTER_CROP
 * mode or at size position 0; the pick is then stored on the activity and the photo style is
 * re-rendered.
 */
package com.aw.musicvideo.photo.video.views;

import android.view.Gravity;
import android.widget.ImageView;
import android.widget.Toast;

import com.blueart.baofu.videomaker.R;
import com.quatatro.common.background.ColorAdapter;

class ColorPickListener implements ColorAdapter.ColorSelectListener {
    final PhotoVideoActivity activity;

    ColorPickListener(PhotoVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorSelected(int color, int pos) {
        // ColorAdapter calls back from its constructor, before the recorder exists; setupRecorder
        // applies the stored color then.
        if (activity.videoRecorder == null) {
            return;
        }
        // Any toast still showing is cancelled first, so that repeated picks replace the message
        // instead of queuing behind it. Position 0 decides the text before CENTER_CROP does.
        if (activity.scaleType == ImageView.ScaleType.CENTER_CROP || activity.defaultSizePos == 0) {
            if (activity.toast != null) {
                activity.toast.cancel();
            }
            activity.toast = Toast.makeText(activity.getApplicationContext(),
                    activity.defaultSizePos == 0 ? R.string.toast_no_frame_coose_color : R.string.toast_full_choose_color,
                    Toast.LENGTH_SHORT);
            activity.toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            activity.toast.show();
        }
        // The position and color are saved before rendering because the background and size
        // listeners re-render later with lastColor.
        activity.pendingPosition = pos;
        activity.lastColor = color;
        activity.applyPhotoStyle(activity.scaleType, activity.sizeIndex, activity.lastColor);
    }
}
