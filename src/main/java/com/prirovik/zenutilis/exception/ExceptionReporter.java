package com.prirovik.zenutilis.exception;

/**
 * Hands caught exceptions to the handler the app sets at start.
 */
public final class ExceptionReporter {
    private static ExceptionHandler handler;

    public static void setHandler(ExceptionHandler handler) {
        ExceptionReporter.handler = handler;
    }

    public static void report(Exception e) {
        if (handler != null) {
            handler.reportException(e);
        }
    }
}
