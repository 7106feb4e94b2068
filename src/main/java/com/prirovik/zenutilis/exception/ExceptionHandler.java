/*
 * Receives exceptions to log or report; ExceptionReporter forwards reports to it.
 */
package com.prirovik.zenutilis.exception;

public interface ExceptionHandler {
    void logException(Exception e);

    void reportException(Exception e);
}
