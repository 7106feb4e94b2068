/*
 * Repeating task that moves the progress dialog through its final stretch, based on the time
 * elapsed since the composer's startTime.
 */
package com.aw.musicvideo.edit.ui.presenter;

class ProgressTicker implements Runnable {

    final PhotoVideoComposer composer;

    ProgressTicker(PhotoVideoComposer composer) {
        this.composer = composer;
    }

    @Override
    public void run() {
        long currentTime = System.currentTimeMillis();
        // Last 20% of the progress bar, counted from 80.
        int percent = (int) ((float) (currentTime - composer.startTime) / composer.progressStep * 100.0F * 0.2F) + 80;
        if (percent > 100) {
            percent = 100;
        }

        if (composer.panel.getProgressDialog() != null
                && composer.panel.getProgressDialog().isShowing()
                && !composer.activity.isFinishing()) {
            composer.panel.setProgressPercent(percent);
        }

        // The task reschedules itself until it reaches 100 or the dialog is gone.
        if (percent < 100 && composer.panel.getProgressDialog() != null
                && composer.panel.getProgressDialog().isShowing()) {
            composer.scheduleProgressUpdate();
        }
    }
}
