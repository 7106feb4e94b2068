/*
 * Declares a setter for the song name, a getter for the play button's visibility and a method that
 * dismisses the progress display.
 */
package com.aw.musicvideo.photo.video.views;

public interface PhotoVideoView {

    void setSongName(String songName);

    int getPlayButtonVisibility();

    void dismissProgress();
}
