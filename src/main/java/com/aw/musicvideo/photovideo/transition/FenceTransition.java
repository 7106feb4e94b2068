/*
 * Builds a fence change followed by a still hold on the new slide. The new slide moves by a random
 * 60-unit offset and is combined with the old slide in a FenceAnimation built with the argument 6,
 * with alpha from 1 to 0. The durations are fixed here, 2000 ms for the change and 500 ms still,
 * and do not use Transition's split.
 */
package com.aw.musicvideo.photovideo.transition;

import media.slideshow.render.core.BitmapSource;
import media.slideshow.render.core.animation.AnimationGroup;
import media.slideshow.render.core.animation.BaseAnimation;
import media.slideshow.render.core.animation.basic.MoveAnimation;
import media.slideshow.render.core.animation.basic.ShutterAnimation;
import media.slideshow.render.core.animation.basic.StillAnimation;
import media.slideshow.render.core.animation.composite.FenceAnimation;
import media.slideshow.render.core.animation.composite.SequenceGroup;

import com.blueart.baofu.videomaker.R;

public class FenceTransition extends Transition {
    public FenceTransition() {}

    @Override
    public BaseAnimation buildTransition(BitmapSource last, BitmapSource next) {
        AnimationGroup group = new SequenceGroup();
        MoveAnimation move = new MoveAnimation(next);
        int dx = 60;
        int dy;
        // The axis is chosen by a coin flip and the sign by a second flip, as in the other
        // offset-based transitions.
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
        FenceAnimation fence = new FenceAnimation(move, last, 6);
        fence.setAlpha(1.0F, 0.0F);
        fence.setDuration(2000);
        // The cast yields 0 to 3, so one of the four shutter directions is always set.
        switch((int)(Math.random() * 4.0D)) {
            case 0:
                fence.setDirection(ShutterAnimation.Direction.ToLeft);
                break;
            case 1:
                fence.setDirection(ShutterAnimation.Direction.ToTop);
                break;
            case 2:
                fence.setDirection(ShutterAnimation.Direction.ToRight);
                break;
            case 3:
                fence.setDirection(ShutterAnimation.Direction.ToBottom);
        }

        group.add(fence);
        BaseAnimation still = new StillAnimation(next);
        still.setDuration(500);
        group.add(still);
        return group;
    }

    @Override
    public int getIconResId() {
        return R.mipmap.photo_edit_video_transition_fence;
    }

    @Override
    public int getTitleResId() {
        return R.string.photo_edit_video_transition_fence;
    }
}
