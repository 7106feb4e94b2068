package media.slideshow.render.core.animation.basic;

import android.graphics.Canvas;

import media.slideshow.render.core.BitmapSource;
import media.slideshow.render.core.animation.BaseAnimation;

/**
 * Draws a picture over the whole frame while it moves: by a translation in frame sizes (1 is a
 * whole frame width or height) plus an offset in pixels. With neither set it stays in place.
 */
public class MoveAnimation extends BaseAnimation {
    private final BitmapSource source;
    private float fromX, fromY, toX, toY;
    private int fromOffsetX, fromOffsetY, toOffsetX, toOffsetY;

    public MoveAnimation(BitmapSource source) {
        this.source = source;
    }

    public void setTranslation(float fromX, float fromY, float toX, float toY) {
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }

    public void setOffset(int fromX, int fromY, int toX, int toY) {
        fromOffsetX = fromX;
        fromOffsetY = fromY;
        toOffsetX = toX;
        toOffsetY = toY;
    }

    @Override
    public void drawFrame(Canvas canvas, float progress) {
        float x = interpolate(fromX, toX, progress) * canvas.getWidth() + interpolate(fromOffsetX, toOffsetX, progress);
        float y = interpolate(fromY, toY, progress) * canvas.getHeight() + interpolate(fromOffsetY, toOffsetY, progress);
        drawSource(canvas, source, x, y, paintAt(progress));
    }
}
