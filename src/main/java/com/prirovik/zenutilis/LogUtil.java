package com.prirovik.zenutilis;

import android.util.Log;

import java.util.Arrays;

/**
 * Debug log. With AppConfig's debug on, lines go to logcat; otherwise they are dropped.
 */
public final class LogUtil {
    private static final String TAG = "zenutilis";

    public static boolean useLogcat() {
        return AppConfig.debug;
    }

    public static void log(String message) {
        if (useLogcat()) {
            Log.d(TAG, message);
        }
    }

    public static void logFormat(String format, Object... args) {
        log(String.format(format, args));
    }

    public static void dump(Object[] values) {
        log(Arrays.toString(values));
    }
}
