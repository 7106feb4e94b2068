package com.prirovik.videorecorder.bitmaprecorder.mock;

import android.graphics.Bitmap;
import android.os.SystemClock;

import com.prirovik.videorecorder.bitmaprecorder.BitmapRecorder;

/**
 * Preview recorder: plays the animation on the main thread by the clock, so it keeps pace with
 * music started at the same time, and shows each frame in its MockRecorderView instead of
 * encoding it.
 */
public class MockBitmapRecorder extends BitmapRecorder {
    private final Runnable frameTask = new FrameTask(this);
    MockRecorderView view;
    private boolean paused;
    private long startTime;
    private int position;

    /**
     * The bit rate is not used: nothing is encoded.
     */
    public MockBitmapRecorder(Bitmap frame, int fps, int bitRate) {
        super(frame, fps);
    }

    @Override
    public void start() {
        started = true;
        paused = false;
        position = 0;
        startTime = SystemClock.uptimeMillis();
        listener.onStart();
        mainHandler.removeCallbacks(frameTask);
        mainHandler.post(frameTask);
    }

    /**
     * Draws the frame due now and plans the next one; at the end it finishes instead.
     */
    final void nextFrame() {
        if (!started || paused) {
            return;
        }
        int duration = animation.getDuration();
        position = Math.min(duration, (int) (SystemClock.uptimeMillis() - startTime));
        try {
            draw();
        } catch (RuntimeException e) {
            started = false;
            listener.onFinish(false);
            return;
        }
        if (position >= duration) {
            started = false;
            listener.onFinish(true);
            return;
        }
        listener.onProgress(position * fps / 1000, getFrameCount());
        mainHandler.postDelayed(frameTask, 1000 / fps);
    }

    private void draw() {
        animation.render(position, position * fps / 1000);
        if (view != null) {
            view.invalidate();
        }
    }

    public void pause() {
        if (started && !paused) {
            position = getPosition();
            paused = true;
            mainHandler.removeCallbacks(frameTask);
        }
    }

    public void resume() {
        if (started && paused) {
            paused = false;
            startTime = SystemClock.uptimeMillis() - position;
            mainHandler.post(frameTask);
        }
    }

    /**
     * Moves playback to ms from the start; a playing recorder goes on from there.
     */
    public void seekTo(int ms) {
        position = ms;
        startTime = SystemClock.uptimeMillis() - ms;
    }

    /**
     * Playback position in ms.
     */
    public int getPosition() {
        if (started && !paused) {
            return Math.min(animation.getDuration(), (int) (SystemClock.uptimeMillis() - startTime));
        }
        return position;
    }

    /**
     * Stops at once, without a finish call. Frames are made on the calling thread, so there is
     * nothing to wait for.
     */
    public void stop(boolean wait) {
        started = false;
        paused = false;
        mainHandler.removeCallbacks(frameTask);
    }
}
