/*
 * Sets the status bar colour of the activity's window to the given colour.
 */
package com.prirovik.zenutilis;

import android.app.Activity;

public final class StatusBarUtils {
    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }
}
