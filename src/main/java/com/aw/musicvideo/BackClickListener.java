/*
 * Closes the settings screen it was built with by calling finish on it whenever the attached view
 * is clicked.
 */
package com.aw.musicvideo;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final SettingActivity activity;

    BackClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
