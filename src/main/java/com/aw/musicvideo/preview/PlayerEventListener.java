/*
 * Relays player events to the done screen. Progress stores the duration and starts the progress
 * animation, completion restarts playback so the preview loops, and the player's destroy event
 * releases it. Only these three callbacks are overridden; the others keep the no-op base behavior.
 */
package com.aw.musicvideo.preview;

import android.view.View;

import com.aw.musicvideo.player.NoOpPlayerCallback;

class PlayerEventListener extends NoOpPlayerCallback {
    final DoneActivity activity;

    PlayerEventListener(DoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int duration) {
        activity.videoDuration = duration;
        // A negative duration is reported as an error and replaced by 30, so the animation still
        // gets a length.
        if (activity.videoDuration < 0) {
            com.prirovik.zenutilis.exception.ExceptionReporter.report(new RuntimeException());
            activity.videoDuration = 30;
        }
        activity.timeLapseView.setVisibility(View.VISIBLE);
        activity.progressView.setVisibility(View.VISIBLE);
        activity.progressView.animateTo(1.0F, activity.videoDuration);
    }

    @Override
    public void onComplete() {
        // Skipped while the activity is finishing, so a closing screen does not restart the
        // player.
        if (!activity.isFinishing()) {
            activity.timeLapseView.reset();
            activity.progressView.animateTo(1.0F, activity.videoDuration);
            activity.videoPlayer.play();
        }
    }

    @Override
    public void onDestroy() {
        activity.releasePlayer();
    }
}
