package com.aw.musicvideo.widgets.titlebar;

import android.view.View;

/**
 * Reads the bar's field per tap, so the listener can be set after construction.
 */
class TextBarBackClickListener implements View.OnClickListener {

    final BackTitleTextTitleBar titleBar;

    TextBarBackClickListener(BackTitleTextTitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public void onClick(View v) {
        if (titleBar.backClickListener != null) {
            titleBar.backClickListener.onClick(v);
        }
    }
}
