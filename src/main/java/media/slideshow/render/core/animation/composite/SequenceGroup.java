package media.slideshow.render.core.animation.composite;

import android.graphics.Canvas;

import media.slideshow.render.core.animation.AnimationGroup;
import media.slideshow.render.core.animation.BaseAnimation;

/**
 * Children play one after another: a 1980 ms child then a 990 ms child last 2970 ms, and time
 * 2000 draws the second child at 20 ms.
 */
public class SequenceGroup extends AnimationGroup {

    @Override
    public int getDuration() {
        int total = 0;
        for (BaseAnimation child : children) {
            total += child.getDuration();
        }
        return total;
    }

    @Override
    public void drawAt(Canvas canvas, int time) {
        for (int i = 0; i < children.size(); i++) {
            BaseAnimation child = children.get(i);
            // The last child also takes the time past the end, so the final frame holds.
            if (time < child.getDuration() || i == children.size() - 1) {
                child.drawAt(canvas, time);
                return;
            }
            time -= child.getDuration();
        }
    }
}
