package media.slideshow.render.core.animation.basic;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import media.slideshow.render.core.BitmapSource;
import media.slideshow.render.core.animation.BaseAnimation;

/**
 * Slow camera move over a picture. The plain directions pan a picture enlarged by 10% from its
 * centre until its edge on that side meets the frame's; the CenterTo directions pan the same way
 * while zooming from 100% to 120%.
 */
public class MotionAnimation extends BaseAnimation {
    private final BitmapSource source;
    private Direction direction = Direction.Left;

    public enum Direction {
        Left, Top, LeftTop, RightTop, CenterToLeft, CenterToTop, CenterToLeftTop, CenterToRightTop
    }

    public MotionAnimation(BitmapSource source) {
        this.source = source;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    @Override
    public void drawFrame(Canvas canvas, float progress) {
        Bitmap bitmap = source == null ? null : source.load(canvas.getWidth(), canvas.getHeight());
        if (bitmap == null) {
            return;
        }
        boolean zoom = direction.ordinal() >= Direction.CenterToLeft.ordinal();
        float scale = zoom ? 1f + 0.2f * progress : 1.1f;
        // -1 pans towards the left or top edge, +1 towards the right, 0 stays centred.
        int dx = direction == Direction.Top || direction == Direction.CenterToTop ? 0
                : direction == Direction.RightTop || direction == Direction.CenterToRightTop ? 1 : -1;
        int dy = direction == Direction.Left || direction == Direction.CenterToLeft ? 0 : -1;
        // The centred position is -(scale-1)*size/2; the aligned one is 0 (left) or twice that (right).
        float centreX = -(scale - 1f) * canvas.getWidth() / 2f;
        float centreY = -(scale - 1f) * canvas.getHeight() / 2f;
        int count = canvas.save();
        canvas.translate(centreX * (1 + dx * progress), centreY * (1 + dy * progress));
        canvas.scale(scale, scale);
        canvas.drawBitmap(bitmap, 0, 0, paintAt(progress));
        canvas.restoreToCount(count);
    }
}
