/*
 * Handles the Done button, which back press also triggers, in BackgroundActivity. It stores the
 * current scale type, colour index and size position as the next defaults and logs analytics
 * events for whatever changed since opening. It then finishes the activity with result code 2 and
 * a PhotoAdjustBean under the "photo_adjust" extra.
 */
package com.aw.musicvideo.photo.backgroud;

import android.content.Intent;
import android.view.View;

import com.quatatro.common.Analytics;
import com.prirovik.zenutilis.PrefUtils;

class DoneClickListener implements View.OnClickListener {
    final BackgroundActivity activity;
    final int sizePosAtOpen;

    DoneClickListener(BackgroundActivity backgroundActivity, int sizePosAtOpen) {
        activity = backgroundActivity;
        this.sizePosAtOpen = sizePosAtOpen;
    }

    @Override
    public void onClick(View view) {
        activity.logEvent("home_photovideo_bg_done");
        // save defaults
        switch (activity.photoView.getScaleType()) {
            case FIT_CENTER:
                PrefUtils.putInt("bg_activity_scale_type", 1);
                break;
            default:
                PrefUtils.putInt("bg_activity_scale_type", 2);
                break;
        }
        PrefUtils.putInt("bg_activity_color", activity.bgColorIndex);
        PrefUtils.putInt("bg_activity_size_pos", activity.sizePos);
        // log which settings were changed
        if (activity.bgColorIndex != activity.initialColorIndex ||
                activity.photoView.getScaleType() != activity.initialScaleType) {
            Analytics.logEvent("home_photovideo_bg_adjust");
        }
        // Size is compared with the value captured when the activity opened, not with the stored
        // default; colour and scale changes share the event logged above.
        if (activity.sizePos != sizePosAtOpen) {
            Analytics.logEvent("home_photovideo_size_adjust");
        }

        Intent intent = new Intent();
        PhotoAdjustBean adjustBean = new PhotoAdjustBean(activity.photoView.getScaleType(),
                activity.backgroundColor, activity.sizePos, activity.photoRatio);
        intent.putExtra("photo_adjust", adjustBean);
        activity.setResult(2, intent);
        // Clearing the transition keeps the close unanimated, the same as onPause in the activity.
        activity.overridePendingTransition(0, 0);
        activity.finish();
    }
}
