package com.aw.musicvideo.preview.merge;

import com.aw.musicvideo.api.beans.Audio;
import com.aw.musicvideo.api.beans.MyVideo;

/**
 * Puts a song into a video as its only sound track, writing a new video file.
 */
public interface VideoMerger {

    void replaceMusic(Audio audio, MyVideo video);

    void cancel();

    void destroy();
}
