/*
 * Gives screen sizes in pixels from the display metrics of a context, by default the application
 * context. Also gives the status bar height from the platform's dimension resource.
 */
package com.prirovik.zenutilis;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ScreenUtils {
    public static int getScreenWidth() {
        return getScreenWidth(AppContext.get());
    }

    public static int getScreenHeight() {
        return getScreenHeight(AppContext.get());
    }

    /**
     * The shorter side of the screen.
     */
    public static int getScreenSide() {
        // Metrics follow rotation, so the minimum picks the same side in either orientation.
        return Math.min(getScreenWidth(), getScreenHeight());
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is absent, and that case gives a height of 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
