package com.aw.musicvideo.network;

/**
 * Hands a call's response to its listener on the main thread.
 */
class ResponseDelivery implements Runnable {

    final ApiCall call;

    final ApiResponse response;

    ResponseDelivery(ApiCall call, ApiResponse response) {
        this.call = call;
        this.response = response;
    }

    @Override
    public void run() {
        call.deliver(response);
    }
}
