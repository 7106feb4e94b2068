/*
 * Shows short toasts through the application context, from a string or a string resource. Debug
 * toasts appear only while AppConfig's debug flag is on.
 */
package com.prirovik.zenutilis;

import android.widget.Toast;

public final class ToastUtils {
    public static void show(String message) {
        Toast.makeText(AppContext.get(), message, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        show(AppContext.get().getString(resId));
    }

    /**
     * Shown only when AppConfig was initialised with debug on.
     */
    public static void showDebug(String message) {
        if (AppConfig.debug) {
            show(message);
        }
    }
}
