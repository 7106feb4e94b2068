/*
 * Builds a crossfade with drift: the new slide moves by a random 60-unit offset on one axis while
 * the old slide, a MoveAnimation with only alpha set, fades from 1 to 0. Both run in parallel for
 * 2000 ms, followed by a 500 ms still hold on the new slide.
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

public class XFadeTransition extends Transition {
    public XFadeTransition() {}

    @Override
    public BaseAnimation buildTransition(BitmapSource last, BitmapSource next) {
        AnimationGroup group = new SequenceGroup();
        AnimationGroup set = new ParallelGroup();
        MoveAnimation move = new MoveAnimation(next);
        int dx = 60;
        int dy;
        // The axis comes from one coin flip and the sign from a second, giving four equally likely
        // offsets of 60.
        if((int)(Math.random() * 2.0D) == 0) {
            dy = 0;
        } else {
            dy = 60;
            dx = 0;
        }
        // 随机反向
        if((int)(Math.random() * 2.0D) == 0) {
            if(dx > 0) {
                dx = -dx;
            }
            if(dy > 0) {
                dy = -dy;
            }
        }

        move.setOffset(dx, dy, 0, 0);
        move.setDuration(2000);
        set.add(move);
        // No translation is given, so this animation only changes the old slide's alpha.
        MoveAnimation alpha = new MoveAnimation(last);
        alpha.setAlpha(1.0F, 0.0F);
        alpha.setDuration(2000);
        set.add(alpha);
        group.add(set);
        BaseAnimation still = new StillAnimation(next);
        still.setDuration(500);
        group.add(still);
        return group;
    }

    @Override
    public int getIconResId() {
        return R.mipmap.photo_edit_video_transition_x_fade;
    }

    @Override
    public int getTitleResId() {
        return R.string.photo_edit_video_transition_x_fade;
    }
}
