package com.aw.musicvideo.photo.backgroud;

import com.quatatro.common.size.SizeOptionsView;

/**
 * A picked size reshapes the preview to its ratio.
 */
class SizePickListener implements SizeOptionsView.OnSizeSelectedListener {
    final BackgroundActivity activity;

    SizePickListener(BackgroundActivity act) {
        activity = act;
    }

    @Override
    public void onSizeSelected(int position) {
        activity.sizePos = position;
        new RatioRefreshTask(activity).run();
    }
}
