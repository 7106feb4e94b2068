package com.aw.musicvideo.player;

import android.view.View;

/**
 * How a PlayerView sizes itself to its video within the space its parent gives.
 */
public enum DisplayMode {
    /**
     * The largest size of the video's aspect ratio that fits the space, no larger than the
     * requested video size. Before a size is known the view takes the space it is given.
     */
    BEST_FIT;

    /**
     * Returns the measured width and height.
     */
    public int[] measure(int widthMeasureSpec, int heightMeasureSpec, int videoWidth, int videoHeight) {
        int width = View.getDefaultSize(videoWidth, widthMeasureSpec);
        int height = View.getDefaultSize(videoHeight, heightMeasureSpec);
        if (videoWidth <= 0 || videoHeight <= 0) {
            return new int[]{width, height};
        }
        width = Math.min(width, videoWidth);
        height = Math.min(height, videoHeight);
        if ((long) width * videoHeight > (long) height * videoWidth) {
            width = (int) ((long) height * videoWidth / videoHeight);
        } else {
            height = (int) ((long) width * videoHeight / videoWidth);
        }
        return new int[]{width, height};
    }
}
