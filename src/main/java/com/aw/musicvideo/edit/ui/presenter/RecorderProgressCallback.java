/*
 * Recording listener that hides the play button while recording and stores frame progress as a
 * rounded photo count in composer.ratio. On finish it shows the button again, stops the player and
 * shows an error if recording failed.
 */
package com.aw.musicvideo.edit.ui.presenter;

import android.view.View;

import com.prirovik.videorecorder.gl.RecordListener;

class RecorderProgressCallback implements RecordListener {

    final PhotoVideoComposer composer;

    RecorderProgressCallback(PhotoVideoComposer composer) {
        this.composer = composer;
    }

    @Override
    public void onProgress(int recordedFrameNumber, int frameCount) {
        composer.ratio = recordedFrameNumber * 1.0F / frameCount;
        // For example, 30 of 120 frames with 8 photos gives 0.25 * 8 = 2.
        composer.ratio = Math.round(composer.ratio * composer.photos.size());
    }

    @Override
    public void onStart() {
        composer.panel.setPlayButtonVisibility(View.GONE);
    }

    @Override
    public void onFinish(boolean result) {
        composer.panel.setPlayButtonVisibility(View.VISIBLE);
        composer.player.stop();
        if (!result) {
            composer.activity.showError(null);
        }
    }
}
