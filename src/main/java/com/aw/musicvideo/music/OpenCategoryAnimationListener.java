/*
 * Hides the main container when the category-open slide ends, so only the song panel stays visible
 * until closeDetail shows the main container again.
 */
package com.aw.musicvideo.music;

import android.view.View;
import android.view.animation.Animation;

class OpenCategoryAnimationListener implements Animation.AnimationListener {

    final MusicActivity activity;

    OpenCategoryAnimationListener(MusicActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.mainContainer.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
