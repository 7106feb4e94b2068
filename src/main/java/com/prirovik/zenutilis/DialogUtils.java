/*
 * Shows a dialog only when it is not null, not already showing and not tied to a finishing
 * activity. Dismisses a dialog only when it is showing.
 */
package com.prirovik.zenutilis;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Shows and dismisses dialogs, skipping those whose activity is already finishing.
 */
public final class DialogUtils {
    public static void show(Dialog dialog) {
        if (dialog != null && !dialog.isShowing() && !isFinishing(dialog.getContext())) {
            dialog.show();
        }
    }

    public static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private static boolean isFinishing(Context context) {
        // Unwraps context wrappers until an Activity is reached; a context with no activity
        // underneath counts as not finishing.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity && ((Activity) context).isFinishing();
    }
}
