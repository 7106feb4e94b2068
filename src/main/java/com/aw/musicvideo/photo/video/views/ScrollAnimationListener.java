/*
 * Turns an integer ValueAnimator into relative scrolls of the photo list, using the activity's
 * scrollOffset as the last value applied.
 */
package com.aw.musicvideo.photo.video.views;

import android.animation.ValueAnimator;

class ScrollAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    final PhotoVideoActivity activity;

    ScrollAnimationListener(PhotoVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int newValue = (Integer) animation.getAnimatedValue();
        // With scrollOffset at 0, values 0, 40 and 100 scroll by 0, 40 and then 60 pixels.
        activity.photoList.scrollBy(newValue - activity.scrollOffset,0);
        activity.scrollOffset = newValue;
    }
}
