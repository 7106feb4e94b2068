/*
 * A click handler that closes its dialog through DialogUtils.dismiss; it serves as the close
 * button of the settings dialog.
 */
package com.quatatro.common.dialog;

import android.app.Dialog;
import android.view.View;

import com.prirovik.zenutilis.DialogUtils;

final class CancelDialogListener implements View.OnClickListener {

    final Dialog dialog;

    CancelDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.dismiss(dialog);
    }
}
