/*
 * Hides the main container when the search-open slide ends, so only the search panel stays visible
 * until closeDetail shows the main container again.
 */
package com.aw.musicvideo.music;

import android.view.View;
import android.view.animation.Animation;

class OpenSearchAnimationListener implements Animation.AnimationListener {

    final MusicActivity activity;

    OpenSearchAnimationListener(MusicActivity activity) {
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
