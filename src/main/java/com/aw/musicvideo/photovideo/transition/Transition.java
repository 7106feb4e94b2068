/*
 * Base class for all slide transitions. Subclasses build the animation between two slides and
 * supply an icon and a title. The base splits a fixed duration into a change phase and a still
 * phase.
 */
package com.aw.musicvideo.photovideo.transition;

import media.slideshow.render.core.BitmapSource;
import media.slideshow.render.core.animation.BaseAnimation;

public abstract class Transition {
    /**
     * Private with no setter, so it stays 3000 for every instance.
     */
    private int duration = 3000; //用于控制转场时间
    private boolean enabled;

    public abstract BaseAnimation buildTransition(BitmapSource last, BitmapSource next);

    public abstract int getIconResId();

    public abstract int getTitleResId();

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    // 转场动画时长
    protected int getFirstDuration() {
        // 3000 × 0.66 = 1980. Values above 5000 would be capped at 5000.
        return this.duration > 5000?5000:(int)(this.duration * 0.66D);
    }

    // 转场后静止显示时长
    protected int getSecondDuration() {
        // 3000 × 0.33 = 990. Values above 5000 would get the part over 5000.
        return this.duration > 5000?this.duration - 5000:(int)(this.duration * 0.33D);
    }
}
