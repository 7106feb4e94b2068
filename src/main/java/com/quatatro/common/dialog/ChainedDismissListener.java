/*
 * A click handler that runs a wrapped listener and then dismisses its dialog; with a null listener
 * it only dismisses.
 */
package com.quatatro.common.dialog;

import android.app.Dialog;
import android.view.View;

import com.prirovik.zenutilis.DialogUtils;

final class ChainedDismissListener implements View.OnClickListener {

    final View.OnClickListener listener;
    final Dialog dialog;

    ChainedDismissListener(View.OnClickListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // The wrapped listener runs while the dialog is still showing.
            listener.onClick(view);
        }
        DialogUtils.dismiss(dialog);
    }
}
