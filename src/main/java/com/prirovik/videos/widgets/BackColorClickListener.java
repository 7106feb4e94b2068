/*
 * Passes clicks on the color-text title bar's back button on to whatever BackClickListener that
 * bar holds when the click happens.
 */
package com.prirovik.videos.widgets;

import android.view.View;

class BackColorClickListener implements View.OnClickListener {

    final VideosBackColorTextTitleBar titleBar;

    BackColorClickListener(VideosBackColorTextTitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the click is dropped.
        if (titleBar.backClickListener != null) {
            titleBar.backClickListener.onClick(v);
        }
    }
}
