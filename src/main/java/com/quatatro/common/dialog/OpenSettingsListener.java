/*
 * Dismisses the settings dialog and opens the system application details screen for this app's own
 * package.
 */
package com.quatatro.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.prirovik.zenutilis.DialogUtils;

final class OpenSettingsListener implements View.OnClickListener {

    final Dialog dialog;
    final Context context;

    OpenSettingsListener(Dialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means the dialog is gone when the user comes back.
        DialogUtils.dismiss(dialog);
        // 跳转系统打开权限设置界面
        Intent i = new Intent();
        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A URI of the form package:<name> tells the settings screen which application to show.
        i.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(i);
    }

}
