package com.prirovik.videorecorder.gl;

/**
 * Hears a recorder on the main thread: its start, each frame made, and its end.
 */
public interface RecordListener {

    void onStart();

    void onProgress(int recordedFrameNumber, int frameCount);

    void onFinish(boolean success);
}
