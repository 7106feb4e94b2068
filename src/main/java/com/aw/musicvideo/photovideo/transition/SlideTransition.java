/*
 * Builds a slide-out: the old slide translates a full 1.0 off in one of four random directions
 * while the new slide's MoveAnimation runs beside it. Both last 2000 ms, and a 500 ms still hold
 * on the new slide follows, so each change takes 2500 ms. No translation is set on the new slide's
 * move.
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

public class SlideTransition extends Transition {
    public SlideTransition() {}

    @Override
    public BaseAnimation buildTransition(BitmapSource last, BitmapSource next) {
        AnimationGroup group = new SequenceGroup();
        AnimationGroup set = new ParallelGroup();
        BaseAnimation move = new MoveAnimation(next);
        move.setDuration(2000);
        set.add(move);
        MoveAnimation move2 = new MoveAnimation(last);
        move2.setDuration(2000);
        // The random value cast to int is 0 to 3, mapping to left, up, right or down by 1.0 units,
        // in that case order.
        switch((int)(Math.random() * 4.0D)) {
            case 0:
                move2.setTranslation(0.0F, 0.0F, -1.0F, 0.0F);
                break;
            case 1:
                move2.setTranslation(0.0F, 0.0F, 0.0F, -1.0F);
                break;
            case 2:
                move2.setTranslation(0.0F, 0.0F, 1.0F, 0.0F);
                break;
            case 3:
                move2.setTranslation(0.0F, 0.0F, 0.0F, 1.0F);
        }

        set.add(move2);
        group.add(set);
        BaseAnimation still = new StillAnimation(next);
        still.setDuration(500);
        group.add(still);
        return group;
    }

    @Override
    public int getIconResId() {
        return R.mipmap.photo_edit_video_transition_slide;
    }

    @Override
    public int getTitleResId() {
        return R.string.photo_edit_video_transition_slide;
    }
}
