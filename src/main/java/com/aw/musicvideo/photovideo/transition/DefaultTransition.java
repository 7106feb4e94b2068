/*
 * Builds a push: the next and last slides move side by side, then the next slide is held still.
 * One random axis and sign is chosen per call. The next slide's translation runs from (dx, dy) to
 * (0, 0), while the last slide's runs from (0, 0) to (-dx, -dy), so both shift by the same amount
 * in the same direction. The move takes getFirstDuration (1980 ms) and the hold takes
 * getSecondDuration (990 ms).
 */
package com.aw.musicvideo.photovideo.transition;

import media.slideshow.render.core.BitmapSource;
import media.slideshow.render.core.animation.AnimationGroup;
import media.slideshow.render.core.animation.BaseAnimation;
import media.slideshow.render.core.animation.basic.MoveAnimation;
import media.slideshow.render.core.animation.basic.StillAnimation;
import media.slideshow.render.core.animation.composite.ParallelGroup;
import media.slideshow.render.core.animation.composite.SequenceGroup;

import com.blueart.baofu.videomaker.R;

public class DefaultTransition extends Transition {
    public DefaultTransition() {
    }

    @Override
    public BaseAnimation buildTransition(BitmapSource last, BitmapSource next) {
        AnimationGroup group = new SequenceGroup();
        float dx = 1.0F;
        float dy;
        // The offsets here are 1.0 rather than the 60 used by the other transitions. For example,
        // dx 1 gives the next slide (1, 0) → (0, 0) and the last slide (0, 0) → (-1, 0).
        if((int)(Math.random() * 2.0D) == 0) {
            dy = 0.0F;
        } else {
            dy = 1.0F;
            dx = 0.0F;
        }
        // 随机反向
        if((int)(Math.random() * 2.0D) == 0) {
            if(dx > 0.0F) {
                dx = -dx;
            }
            if(dy > 0.0F) {
                dy = -dy;
            }
        }

        // The parallel group runs both moves at once, so the old slide leaves while the new one
        // arrives.
        AnimationGroup set = new ParallelGroup();
        MoveAnimation move = new MoveAnimation(next);
        move.setTranslation(dx, dy, 0.0F, 0.0F);
        move.setDuration(this.getFirstDuration());
        set.add(move);
        MoveAnimation move2 = new MoveAnimation(last);
        move2.setTranslation(0.0F, 0.0F, -dx, -dy);
        move2.setDuration(this.getFirstDuration());
        set.add(move2);
        group.add(set);
        BaseAnimation still = new StillAnimation(next);
        still.setDuration(this.getSecondDuration());
        group.add(still);
        return group;
    }

    @Override
    public int getIconResId() {
        return R.mipmap.photo_edit_video_transition_default;
    }

    @Override
    public int getTitleResId() {
        return R.string.photo_edit_video_transition_default;
    }
}
