/*
 * Runnable wrapper that calls the composer's restartPlayback when run.
 */
package com.aw.musicvideo.edit.ui.presenter;

class RestartPlaybackTask implements Runnable {

    final PhotoVideoComposer composer;

    RestartPlaybackTask(PhotoVideoComposer composer) {
        this.composer = composer;
    }

    @Override
    public void run() {
        composer.restartPlayback();
    }
}
