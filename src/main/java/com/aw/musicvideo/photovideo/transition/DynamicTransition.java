/*
 * Builds a transition in two parts, then holds the new slide still. In parallel, the new slide
 * moves by a random 60-unit offset on one axis while the old slide runs a MotionAnimation in one
 * of eight random directions, fading from alpha 1 to 0. Both parallel parts take getFirstDuration
 * (1980 ms), and the final StillAnimation takes getSecondDuration (990 ms).
 */
package com.aw.musicvideo.photovideo.transition;

import media.slideshow.render.core.BitmapSource;
import media.slideshow.render.core.animation.AnimationGroup;
import media.slideshow.render.core.animation.BaseAnimation;
import media.slideshow.render.core.animation.basic.MotionAnimation;
import media.slideshow.render.core.animation.basic.MoveAnimation;
import media.slideshow.render.core.animation.basic.StillAnimation;
import media.slideshow.render.core.animation.composite.ParallelGroup;
import media.slideshow.render.core.animation.composite.SequenceGroup;

import com.blueart.baofu.videomaker.R;

public class DynamicTransition extends Transition {
    public DynamicTransition() {}

    @Override
    public BaseAnimation buildTransition(BitmapSource last, BitmapSource next) {
        AnimationGroup group = new SequenceGroup();
        AnimationGroup set = new ParallelGroup();
        MoveAnimation move = new MoveAnimation(next);
        int dx = 60;
        int dy;
        // As in the other offset-based transitions, one coin flip chooses the axis and a second
        // flip negates the value. This gives four equally likely offsets of 60.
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

        // The offset's first pair is the random offset and the second pair is zero.
        move.setOffset(dx, dy, 0, 0);
        move.setDuration(this.getFirstDuration());
        set.add(move);
        MotionAnimation motion = new MotionAnimation(last);
        // Math.random() is in [0, 1), so the cast yields 0 to 7 and every call picks one of the
        // eight listed directions.
        switch((int)(Math.random() * 8.0D)) {
            case 0:
                motion.setDirection(MotionAnimation.Direction.Left);
                break;
            case 1:
                motion.setDirection(MotionAnimation.Direction.Top);
                break;
            case 2:
                motion.setDirection(MotionAnimation.Direction.LeftTop);
                break;
            case 3:
                motion.setDirection(MotionAnimation.Direction.RightTop);
                break;
            case 4:
                motion.setDirection(MotionAnimation.Direction.CenterToLeft);
                break;
            case 5:
                motion.setDirection(MotionAnimation.Direction.CenterToTop);
                break;
            case 6:
                motion.setDirection(MotionAnimation.Direction.CenterToLeftTop);
                break;
            case 7:
                motion.setDirection(MotionAnimation.Direction.CenterToRightTop);
        }

        // The fade applies to the old slide's motion and runs for the same time as the new slide's
        // move.
        motion.setAlpha(1.0F, 0.0F);
        motion.setDuration(this.getFirstDuration());
        set.add(motion);
        group.add(set);
        BaseAnimation still = new StillAnimation(next);
        still.setDuration(this.getSecondDuration());
        group.add(still);
        return group;
    }

    @Override
    public int getIconResId() {
        return R.mipmap.photo_edit_video_transition_dynamic;
    }

    @Override
    public int getTitleResId() {
        return R.string.photo_edit_video_transition_dynamic;
    }
}
