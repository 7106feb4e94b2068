/*
 * Builds no animation: buildTransition returns null. PhotoVideoComposer checks for this type with
 * instanceof and then builds segments from the photos alone. Type 6, which the composer starts
 * with, maps here.
 */
package com.aw.musicvideo.photovideo.transition;

import media.slideshow.render.core.BitmapSource;
import media.slideshow.render.core.animation.BaseAnimation;

import com.blueart.baofu.videomaker.R;

public class ShuffleTransition extends Transition {
    public ShuffleTransition() {}

    @Override
    public BaseAnimation buildTransition(BitmapSource last, BitmapSource next) {
        return null;
    }

    @Override
    public int getIconResId() {
        return R.mipmap.photo_edit_video_transition_shuffle;
    }

    @Override
    public int getTitleResId() {
        return R.string.photo_edit_video_transition_shuffle;
    }
}
