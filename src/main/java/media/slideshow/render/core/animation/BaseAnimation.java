package media.slideshow.render.core.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import media.slideshow.render.core.BitmapSource;

/**
 * One part of a slideshow timeline. It runs for its duration in ms, interpolating linearly, and
 * draws onto the frame canvas; times past its end hold its last frame.
 */
public abstract class BaseAnimation {
    private int duration;
    private float fromAlpha = 1f;
    private float toAlpha = 1f;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Alpha of the drawn picture, from 1 (opaque) to 0 (gone), over the duration.
     */
    public void setAlpha(float fromAlpha, float toAlpha) {
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
    }

    /**
     * Draws the state at time ms after the start. A zero duration shows the end state.
     */
    public void drawAt(Canvas canvas, int time) {
        int length = getDuration();
        drawFrame(canvas, length <= 0 ? 1f : Math.max(0f, Math.min(1f, (float) time / length)));
    }

    /**
     * Draws the state at progress 0..1 of this animation.
     */
    public abstract void drawFrame(Canvas canvas, float progress);

    protected final Paint paintAt(float progress) {
        paint.setAlpha(Math.round(255 * interpolate(fromAlpha, toAlpha, progress)));
        return paint;
    }

    protected static float interpolate(float from, float to, float progress) {
        return from + (to - from) * progress;
    }

    /**
     * Draws the source's frame-sized picture with its top left corner at x, y. A missing source or
     * picture draws nothing.
     */
    protected static void drawSource(Canvas canvas, BitmapSource source, float x, float y, Paint paint) {
        Bitmap bitmap = source == null ? null : source.load(canvas.getWidth(), canvas.getHeight());
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, x, y, paint);
        }
    }
}
