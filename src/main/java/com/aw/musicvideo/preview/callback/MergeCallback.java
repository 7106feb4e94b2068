package com.aw.musicvideo.preview.callback;

import com.aw.musicvideo.api.beans.MyVideo;

/**
 * Hears a music merge: when it starts, and its result on the main thread.
 */
public interface MergeCallback {

    void showMergeProgress();

    /**
     * video is the merged video on success, null on failure.
     */
    void onMergeDone(boolean success, MyVideo video);
}
