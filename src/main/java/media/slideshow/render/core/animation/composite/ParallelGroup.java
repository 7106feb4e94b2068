package media.slideshow.render.core.animation.composite;

import android.graphics.Canvas;

import media.slideshow.render.core.animation.AnimationGroup;
import media.slideshow.render.core.animation.BaseAnimation;

/**
 * Children play at the same time; the group lasts as long as its longest child.
 */
public class ParallelGroup extends AnimationGroup {

    @Override
    public int getDuration() {
        int longest = 0;
        for (BaseAnimation child : children) {
            longest = Math.max(longest, child.getDuration());
        }
        return longest;
    }

    @Override
    public void drawAt(Canvas canvas, int time) {
        for (BaseAnimation child : children) {
            child.drawAt(canvas, time);
        }
    }
}
