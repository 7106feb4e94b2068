/*
 * Runs one request from start to finish. run reads the body on a background thread, parses it
 * through ApiFactory by the call's type, and posts the response through the executor's handler to
 * deliver, which drops it if cancel came first. open is also used by FileDownload and throws on
 * any status other than 200.
 */
package com.aw.musicvideo.network;

import com.aw.musicvideo.util.BackgroundExecutor;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One GET of a JSON answer, run on a background thread. A server that is down, an HTTP error and
 * an answer that can't be read all end in an unsuccessful response.
 */
public class ApiCall implements Runnable {

    private final String url;

    private final int type;

    private final ApiListener listener;

    /**
     * Set and read on different threads, so volatile makes the change visible to deliver.
     */
    private volatile boolean cancelled;

    ApiCall(String url, int type, ApiListener listener) {
        this.url = url;
        this.type = type;
        this.listener = listener;
    }

    @Override
    public void run() {
        ApiResponse response;
        try {
            response = new ApiResponse(true, ApiFactory.parse(type, new JSONObject(read(url))), null);
        } catch (Exception e) {
            // Any exception, including a JSON parse error or a missing field, becomes a failed
            // response carrying the exception's text.
            response = new ApiResponse(false, null, e.toString());
        }
        // The response is posted on failure as well, so the listener hears every call that is not
        // cancelled.
        BackgroundExecutor.getHandler().post(new ResponseDelivery(this, response));
    }

    void cancel() {
        cancelled = true;
    }

    /**
     * Runs on the main thread.
     */
    void deliver(ApiResponse response) {
        if (!cancelled) {
            listener.onResponse(this, response);
        }
    }

    static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        // Reading the status code makes the connection. A 404, for example, disconnects and
        // throws, which run turns into a failed response.
        int code = connection.getResponseCode();
        if (code != HttpURLConnection.HTTP_OK) {
            connection.disconnect();
            throw new IOException("HTTP " + code + " " + url);
        }
        return connection;
    }

    private static String read(String url) throws IOException {
        HttpURLConnection connection = open(url);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            // The whole body is buffered in memory before it is decoded as UTF-8.
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    public interface ApiListener {
        void onResponse(ApiCall call, ApiResponse response);
    }
}
