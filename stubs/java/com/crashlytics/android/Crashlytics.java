/*
 * Stand-in for Fabric Crashlytics (com.crashlytics.android.Crashlytics), a crash-reporting service
 * that no registry serves any more. It only has the members the app calls, and writes each
 * exception to the log instead of sending it.
 */
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
    private static final Crashlytics INSTANCE = new Crashlytics();

    public final Core core = new Core();

    public static Crashlytics getInstance() {
        return INSTANCE;
    }

    public static class Core {
        public void logException(Throwable throwable) {
            Log.e("Crashlytics", "non-fatal", throwable);
        }
    }
}
