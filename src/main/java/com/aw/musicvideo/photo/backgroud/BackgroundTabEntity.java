/*
 * Supplies the first tab of BackgroundActivity, titled from the background string resource, and
 * returns 0 for both its selected and unselected icon ids.
 */
package com.aw.musicvideo.photo.backgroud;

import com.blueart.baofu.videomaker.R;
import com.flyco.tablayout.listener.CustomTabEntity;

class BackgroundTabEntity implements CustomTabEntity {
    final BackgroundActivity activity;

    BackgroundTabEntity(BackgroundActivity backgroundActivity) {
        activity = backgroundActivity;
    }

    @Override
    public String getTabTitle() {
        return activity.getString(R.string.background);
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
