/*
 * Supplies the second tab of BackgroundActivity, titled from the size string resource, and returns
 * 0 for both its selected and unselected icon ids.
 */
package com.aw.musicvideo.photo.backgroud;

import com.blueart.baofu.videomaker.R;
import com.flyco.tablayout.listener.CustomTabEntity;

class SizeTabEntity implements CustomTabEntity {
    final BackgroundActivity activity;

    SizeTabEntity(BackgroundActivity backgroundActivity) {

        activity = backgroundActivity;
    }

    @Override
    public String getTabTitle() {
        return activity.getString(R.string.size);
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
