/*
 * Draws the recorder's frame bitmap scaled to fit inside the view, keeping its aspect ratio and
 * centred. setRecorder links the two both ways, so the recorder can invalidate this view after
 * each frame it renders.
 */
package com.prirovik.videorecorder.bitmaprecorder.mock;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows the frames of a MockBitmapRecorder, scaled to fit and centred.
 */
public class MockRecorderView extends View {
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect target = new Rect();
    private MockBitmapRecorder recorder;

    public MockRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRecorder(MockBitmapRecorder recorder) {
        this.recorder = recorder;
        recorder.view = this;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (recorder == null) {
            return;
        }
        Bitmap frame = recorder.getFrameBitmap();
        // The smaller ratio keeps the whole frame visible: a 1280x720 frame in a 1080x1080 view
        // gives a scale of 0.84375, so the frame is drawn 1080x608 from y 236 to y 844.
        float scale = Math.min((float) getWidth() / frame.getWidth(), (float) getHeight() / frame.getHeight());
        int width = Math.round(frame.getWidth() * scale);
        int height = Math.round(frame.getHeight() * scale);
        target.set((getWidth() - width) / 2, (getHeight() - height) / 2, (getWidth() + width) / 2, (getHeight() + height) / 2);
        canvas.drawBitmap(frame, null, target, paint);
    }
}
