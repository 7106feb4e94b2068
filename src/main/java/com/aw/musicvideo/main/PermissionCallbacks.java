/*
 * Handles the outcome of the storage permission request made in pickPhoto. When granted it opens
 * the photo picker and records the stat; when denied it shows a dialog leading to settings. The
 * rationale case shows an access dialog whose button asks again.
 */
package com.aw.musicvideo.main;

import com.quatatro.common.BaseAppCompatActivity;
import com.quatatro.common.dialog.DialogFactory;
import com.aw.musicvideo.photo.pickphoto.PhotoActivity;
import com.aw.musicvideo.stats.HomeStats;

class PermissionCallbacks implements BaseAppCompatActivity.PermissionCallback {
    final MainActivity activity;

    PermissionCallbacks(MainActivity mainActivity) {
        activity = mainActivity;

    }

    @Override
    public void onDenied() {
        DialogFactory.showSettingsDialog(activity);
    }

    @Override
    public void onRationale() {
        DialogFactory.showAccessDialog(activity, new PermissionRetryListener(this));
    }

    @Override
    public void onGranted() {
        PhotoActivity.start(activity);
        HomeStats.photoPickStarted();
    }
}
