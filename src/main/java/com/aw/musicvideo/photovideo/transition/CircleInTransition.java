/*
 * Builds a circle-in change between two slides, then holds the new slide still. The new slide is
 * moved by 60 along one randomly chosen axis and sign, then wrapped with the old slide in a
 * CircleInAnimation whose alpha runs from 1 to 0. The timing uses Transition's split of its 3000
 * ms duration: 1980 ms for the change, then 990 ms still.
 */
package com.aw.musicvideo.photovideo.transition;

import media.slideshow.render.core.BitmapSource;
import media.slideshow.render.core.animation.AnimationGroup;
import media.slideshow.render.core.animation.BaseAnimation;
import media.slideshow.render.core.animation.basic.MoveAnimation;
import media.slideshow.render.core.animation.basic.StillAnimation;
import media.slideshow.render.core.animation.composite.CircleInAnimation;
import media.slideshow.render.core.animation.composite.SequenceGroup;

import com.blueart.baofu.videomaker.R;

public class CircleInTransition extends Transition {
    public CircleInTransition() {}

    @Override
    public BaseAnimation buildTransition(BitmapSource last, BitmapSource next) {
        AnimationGroup group = new SequenceGroup();
        MoveAnimation move = new MoveAnimation(next);
        // The first coin flip picks the axis: either dx 60 with dy 0, or dy 60 with dx 0.
        int dx = 60;
        int dy;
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

        // The random offset is passed as the first pair and (0, 0) as the second.
        move.setOffset(dx, dy, 0, 0);
        CircleInAnimation anim = new CircleInAnimation(move, last);
        anim.setDuration(this.getFirstDuration());
        anim.setAlpha(1.0F, 0.0F);
        group.add(anim);
        BaseAnimation still = new StillAnimation(next);
        still.setDuration(this.getSecondDuration());
        group.add(still);
        return group;
    }

    @Override
    public int getIconResId() {
        return R.mipmap.photo_edit_video_transition_circle_in;
    }

    @Override
    public int getTitleResId() {
        return R.string.photo_edit_video_transition_circle_in;
    }
}
