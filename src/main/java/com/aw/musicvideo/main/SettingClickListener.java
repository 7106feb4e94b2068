/*
 * Handles taps on the home screen's settings icon: it logs the home_photovideo_setting event, then
 * opens SettingActivity from the activity it was built with.
 */
package com.aw.musicvideo.main;

import android.content.Intent;
import android.view.View;

import com.aw.musicvideo.SettingActivity;

class SettingClickListener implements View.OnClickListener {
    final MainActivity activity;

    SettingClickListener(MainActivity mainActivity) {
        activity = mainActivity;

    }

    @Override
    public void onClick(View v) {
        activity.logEvent("home_photovideo_setting");
        activity.startActivity(new Intent(activity, SettingActivity.class));

    }
}
