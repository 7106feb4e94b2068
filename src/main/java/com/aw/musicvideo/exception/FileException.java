/*
 * Unchecked, so copyAsset throws it without declaring it.
 */
package com.aw.musicvideo.exception;

public class FileException extends RuntimeException {
    public FileException(String message) {
        super(message);
    }
}
