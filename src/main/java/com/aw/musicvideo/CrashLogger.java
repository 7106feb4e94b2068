/*
 * Implements the ExceptionHandler callbacks by sending exceptions to Crashlytics; logException
 * also prints the stack trace locally, while reportException only sends it.
 */
package com.aw.musicvideo;

import com.crashlytics.android.Crashlytics;
import com.prirovik.zenutilis.exception.ExceptionHandler;

public class CrashLogger implements ExceptionHandler {
    @Override
    public void logException(Exception e) {
        e.printStackTrace();
        Crashlytics.getInstance().core.logException(e);
    }

    @Override
    public void reportException(Exception e) {
        Crashlytics.getInstance().core.logException(e);
    }
}
