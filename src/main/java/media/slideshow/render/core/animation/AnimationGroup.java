package media.slideshow.render.core.animation;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

/**
 * Animations run together as one; its duration comes from its children. Children draw in the
 * order they were added, so later ones are on top.
 */
public abstract class AnimationGroup extends BaseAnimation {
    protected final List<BaseAnimation> children = new ArrayList<>();

    public void add(BaseAnimation animation) {
        children.add(animation);
    }

    @Override
    public void drawFrame(Canvas canvas, float progress) {
        drawAt(canvas, Math.round(progress * getDuration()));
    }
}
