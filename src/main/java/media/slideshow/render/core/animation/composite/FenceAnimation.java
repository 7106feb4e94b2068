package media.slideshow.render.core.animation.composite;

import media.slideshow.render.core.BitmapSource;
import media.slideshow.render.core.animation.basic.MoveAnimation;
import media.slideshow.render.core.animation.basic.ShutterAnimation;

/**
 * The incoming move shown through a fence of stripes over the fading outgoing picture.
 */
public class FenceAnimation extends ShutterAnimation {

    public FenceAnimation(MoveAnimation in, BitmapSource out, int stripes) {
        super(in, out, stripes);
    }
}
