package com.aw.musicvideo.network;

/**
 * The read answer of a call, or the reason it failed.
 */
public class ApiResponse {

    private final boolean successful;

    private final Object data;

    private final String message;

    ApiResponse(boolean successful, Object data, String message) {
        this.successful = successful;
        this.data = data;
        this.message = message;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public Object getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
