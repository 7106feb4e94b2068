package media.slideshow.render.core.animation.basic;

import android.graphics.Canvas;
import android.graphics.Path;

import media.slideshow.render.core.BitmapSource;
import media.slideshow.render.core.animation.BaseAnimation;

/**
 * Shows the outgoing picture fading (by the alpha set), then the incoming animation through
 * stripes that all open in the given direction, like blinds, until they cover the frame.
 */
public class ShutterAnimation extends BaseAnimation {
    private final BaseAnimation in;
    private final BitmapSource out;
    private final int stripes;
    private Direction direction = Direction.ToRight;

    public enum Direction {
        ToLeft, ToTop, ToRight, ToBottom
    }

    public ShutterAnimation(BaseAnimation in, BitmapSource out, int stripes) {
        this.in = in;
        this.out = out;
        this.stripes = Math.max(1, stripes);
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    @Override
    public void drawFrame(Canvas canvas, float progress) {
        drawSource(canvas, out, 0, 0, paintAt(progress));
        boolean vertical = direction == Direction.ToLeft || direction == Direction.ToRight;
        float size = (vertical ? canvas.getWidth() : canvas.getHeight()) / (float) stripes;
        float open = size * progress;
        float across = vertical ? canvas.getHeight() : canvas.getWidth();
        Path path = new Path();
        for (int i = 0; i < stripes; i++) {
            // Stripes opening to the right or bottom grow from their start edge, the others from their end.
            float start = direction == Direction.ToRight || direction == Direction.ToBottom ? i * size : (i + 1) * size - open;
            if (vertical) {
                path.addRect(start, 0, start + open, across, Path.Direction.CW);
            } else {
                path.addRect(0, start, across, start + open, Path.Direction.CW);
            }
        }
        int count = canvas.save();
        canvas.clipPath(path);
        in.drawFrame(canvas, progress);
        canvas.restoreToCount(count);
    }
}
