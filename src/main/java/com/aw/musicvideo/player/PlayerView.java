/*
 * TextureView whose measured size comes from a DisplayMode strategy, using the parent's measure
 * specs and the video size given to setVideoSize. Changing either the video size or the mode
 * requests a new layout, so the view is measured again.
 */
package com.aw.musicvideo.player;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class PlayerView extends TextureView {
    /**
     * -1 marks a video size that is not yet known, and it is passed to DisplayMode.measure
     * unchanged until setVideoSize is called.
     */
    private int videoWidth = -1;
    private int videoHeight = -1;

    private DisplayMode displayMode = DisplayMode.BEST_FIT;

    public PlayerView(Context context) {
        super(context);
    }

    public void setVideoSize(int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // measure returns a two-element array holding width first and height second.
        int[] size = displayMode.measure(widthMeasureSpec, heightMeasureSpec, videoWidth, videoHeight);
        setMeasuredDimension(size[0], size[1]);
    }

    public void setDisplayMode(DisplayMode displayMode) {
        this.displayMode = displayMode;
        requestLayout();
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
