/*
 * Click handler for the access dialog's button; it requests write-external-storage permission
 * again through the activity held by its PermissionCallbacks.
 */
package com.aw.musicvideo.main;

import android.Manifest;
import android.view.View;

class PermissionRetryListener implements View.OnClickListener {
    final PermissionCallbacks parent;

    PermissionRetryListener(PermissionCallbacks callbacks) {
        parent = callbacks;

    }

    @Override
    public void onClick(View v) {
        parent.activity.requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
