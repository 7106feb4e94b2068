/*
 * Small playback control contract that BasePlayer implements, with a listener for player events.
 */
package com.aw.musicvideo.player;

public interface Playable {
    void play();

    void resume();

    void release();

    void setListener(PlayerCallback callback);

    void pause();
}
