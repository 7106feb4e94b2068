/*
 * Handles the make-new button by logging an analytics event and closing the done screen.
 */
package com.aw.musicvideo.preview;

import android.view.View;

class MakeNewClickListener implements View.OnClickListener {
    final DoneActivity activity;

    MakeNewClickListener(DoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.logEvent("DonePage_MakeNew_Clicked");
        activity.finish();
    }
}
