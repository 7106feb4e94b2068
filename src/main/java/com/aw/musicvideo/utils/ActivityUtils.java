package com.aw.musicvideo.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Remembers the activity that was set up last, without keeping it alive.
 */
public final class ActivityUtils {
    private static WeakReference<Activity> current = new WeakReference<>(null);

    public static void init(Activity activity) {
        current = new WeakReference<>(activity);
    }
}
