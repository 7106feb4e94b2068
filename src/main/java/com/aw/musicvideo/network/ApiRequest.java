package com.aw.musicvideo.network;

import com.aw.musicvideo.util.BackgroundExecutor;

/**
 * A request to the music server that runs off the main thread. Its listener hears the answer on
 * the main thread, and not at all once the request is cancelled.
 */
public class ApiRequest {

    private final String url;

    private final int type;

    private final ApiCall.ApiListener listener;

    private ApiCall call;

    ApiRequest(String url, int type, ApiCall.ApiListener listener) {
        this.url = url;
        this.type = type;
        this.listener = listener;
    }

    public void execute() {
        call = new ApiCall(url, type, listener);
        BackgroundExecutor.execute(call);
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
            call = null;
        }
    }
}
