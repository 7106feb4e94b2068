package com.prirovik.videorecorder.bitmaprecorder;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.prirovik.videorecorder.gl.RecordListener;

import media.slideshow.render.core.AnimationBase;

/**
 * Plays an animation frame by frame into one bitmap at a frame rate; subclasses decide where the
 * frames go. Listener calls arrive on the main thread.
 */
public abstract class BitmapRecorder {
    protected final Bitmap frame;
    protected final int fps;
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected RecordListener listener;
    protected AnimationBase animation;
    protected volatile boolean started;

    protected BitmapRecorder(Bitmap frame, int fps) {
        this.frame = frame;
        this.fps = fps;
    }

    public abstract void start();

    public void setListener(RecordListener listener) {
        this.listener = listener;
    }

    public void setAnimation(AnimationBase animation) {
        this.animation = animation;
    }

    public AnimationBase getAnimation() {
        return animation;
    }

    public Bitmap getFrameBitmap() {
        return frame;
    }

    /**
     * True from start until the end is reached or the recorder is stopped, paused or not.
     */
    public boolean isStarted() {
        return started;
    }

    /**
     * Frames in the whole animation: 2500 ms at 30 fps gives 75.
     */
    protected int getFrameCount() {
        return (int) Math.ceil(animation.getDuration() * fps / 1000.0);
    }
}
