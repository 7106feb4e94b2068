/*
 * Keeps the preview container's aspect ratio in step with the composer's output size.
 */
package com.aw.musicvideo.photo.video.views;

import com.aw.musicvideo.edit.ui.presenter.PhotoVideoComposer;

class PreviewRatioListener implements PhotoVideoComposer.OnSizeChangedListener{
    final PhotoVideoActivity activity;

    PreviewRatioListener(PhotoVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSizeChanged(int width, int height) {
        // Multiplying by 1.0f first avoids integer division: 1080 by 1920 gives 0.5625 rather than
        // 0.
        activity.contentContainer.setRatio(1.0f * width / height);
    }
}
