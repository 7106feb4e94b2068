/*
 * animateTo cancels any running animator through reset, then drives progress linearly from 0 to
 * the target. Each update stores the value and invalidates, and onDraw fills that fraction of the
 * width. pause and resume act only on the latest animator and do nothing before the first
 * animateTo.
 */
package com.aw.musicvideo.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.blueart.baofu.videomaker.R;

/**
 * A bar that fills from the left. animateTo fills it from empty to the given fraction over the
 * given time; pause and resume hold and continue that.
 */
public class FunProgressView_ extends View implements ValueAnimator.AnimatorUpdateListener {
    private final Paint paint = new Paint();
    /**
     * Fraction of the width to fill; 0.5 fills half.
     */
    private float progress;
    private ValueAnimator animator;

    public FunProgressView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(getResources().getColor(R.color.colorAccent));
    }

    public void reset() {
        if (animator != null) {
            animator.cancel();
        }
        progress = 0;
        invalidate();
    }

    public void animateTo(float target, int duration) {
        reset();
        animator = ValueAnimator.ofFloat(0, target);
        // A negative duration is clamped to 0, so the animation ends at once on its target.
        animator.setDuration(Math.max(duration, 0));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(this);
        animator.start();
    }

    public void pause() {
        if (animator != null) {
            animator.pause();
        }
    }

    public void resume() {
        if (animator != null) {
            animator.resume();
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        progress = (Float) animation.getAnimatedValue();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With a width of 400 and progress 0.25, this paints x from 0 to 100 over the full height.
        canvas.drawRect(0, 0, getWidth() * progress, getHeight(), paint);
    }
}
