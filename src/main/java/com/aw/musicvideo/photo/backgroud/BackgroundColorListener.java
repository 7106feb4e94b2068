/*
 * Stores the picked color and its palette position on the activity, and paints the photo view's
 * background with the color at once.
 */
package com.aw.musicvideo.photo.backgroud;

import com.quatatro.common.background.ColorAdapter;

/**
 * A picked color becomes the background around a fitted photo.
 */
class BackgroundColorListener implements ColorAdapter.ColorSelectListener {
    final BackgroundActivity activity;

    BackgroundColorListener(BackgroundActivity act) {
        activity = act;
    }

    @Override
    public void onColorSelected(int color, int position) {
        activity.bgColorIndex = position;
        activity.backgroundColor = color;
        activity.photoView.setBackgroundColor(color);
    }
}
