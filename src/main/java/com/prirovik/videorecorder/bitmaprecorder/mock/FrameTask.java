/*
 * Runnable posted to the main handler that asks its recorder to draw the next frame.
 */
package com.prirovik.videorecorder.bitmaprecorder.mock;

class FrameTask implements Runnable {
    final MockBitmapRecorder recorder;

    FrameTask(MockBitmapRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        recorder.nextFrame();
    }
}
