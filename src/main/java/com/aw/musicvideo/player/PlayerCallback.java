/*
 * Events a player sends its listener: onProgress gets a duration and onError gets an error code.
 */
package com.aw.musicvideo.player;

public interface PlayerCallback {
    void onProgress(int duration);

    void onComplete();

    void onDestroy();

    void onError(int error);
}
