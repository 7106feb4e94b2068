/*
 * Hides the detail container once its close slide ends, so closeDetail can animate the panel out
 * while it is still visible. The start and repeat callbacks do nothing.
 */
package com.aw.musicvideo.music;

import android.view.View;
import android.view.animation.Animation;

class CloseCategoryAnimationListener implements Animation.AnimationListener {

    final MusicActivity activity;

    CloseCategoryAnimationListener(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.detailContainer.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
