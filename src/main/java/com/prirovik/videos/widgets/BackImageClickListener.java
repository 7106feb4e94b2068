/*
 * Passes clicks on the image title bar's back button on to whatever BackClickListener that bar
 * holds when the click happens.
 */
package com.prirovik.videos.widgets;

import android.view.View;

class BackImageClickListener implements View.OnClickListener {

    final VideosBackImageTitleBar titleBar;

    BackImageClickListener(VideosBackImageTitleBar titleBar) {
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
