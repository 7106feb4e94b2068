/*
 * A click handler that closes its dialog through DialogUtils.dismiss; DialogFactory attaches it to
 * the access dialog's close button.
 */
package com.quatatro.common.dialog;

import android.app.Dialog;
import android.view.View;

import com.prirovik.zenutilis.DialogUtils;

final class CloseDialogListener implements View.OnClickListener {

    final Dialog dialog;

    CloseDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        DialogUtils.dismiss(dialog);
    }
}
