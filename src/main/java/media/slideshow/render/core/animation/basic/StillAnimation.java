package media.slideshow.render.core.animation.basic;

import media.slideshow.render.core.BitmapSource;

/**
 * Holds a picture over the whole frame for its duration.
 */
public class StillAnimation extends MoveAnimation {

    public StillAnimation(BitmapSource source) {
        super(source);
    }
}
