/*
 * PlayerCallback whose every method does nothing, for callers that need a non-null listener but
 * ignore player events.
 */
package com.aw.musicvideo.player;

public class NoOpPlayerCallback implements  PlayerCallback {
    @Override
    public void onProgress(int duration) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onError(int what) {
    }
}
