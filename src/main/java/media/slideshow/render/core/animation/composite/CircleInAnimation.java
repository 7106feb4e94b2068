package media.slideshow.render.core.animation.composite;

import android.graphics.Canvas;
import android.graphics.Path;

import media.slideshow.render.core.BitmapSource;
import media.slideshow.render.core.animation.BaseAnimation;

/**
 * Shows the outgoing picture fading (by the alpha set), then the incoming animation inside a
 * circle at the frame's centre whose radius grows from 0 to half the diagonal.
 */
public class CircleInAnimation extends BaseAnimation {
    private final BaseAnimation in;
    private final BitmapSource out;

    public CircleInAnimation(BaseAnimation in, BitmapSource out) {
        this.in = in;
        this.out = out;
    }

    @Override
    public void drawFrame(Canvas canvas, float progress) {
        drawSource(canvas, out, 0, 0, paintAt(progress));
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        Path circle = new Path();
        circle.addCircle(width / 2f, height / 2f, progress * (float) Math.hypot(width, height) / 2f, Path.Direction.CW);
        int count = canvas.save();
        canvas.clipPath(circle);
        in.drawFrame(canvas, progress);
        canvas.restoreToCount(count);
    }
}
