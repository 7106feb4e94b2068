/*
 * Passes clicks on the text title bar's back button on to whatever BackClickListener that bar
 * holds when the click happens.
 */
package com.prirovik.videos.widgets;

import android.view.View;

class BackTextClickListener implements View.OnClickListener {

    final VideosBackTextTitleBar titleBar;

    BackTextClickListener(VideosBackTextTitleBar titleBar) {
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
