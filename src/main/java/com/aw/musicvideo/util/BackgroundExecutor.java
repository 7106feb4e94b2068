package com.aw.musicvideo.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One background thread pool for the app's work, and a main-thread handler for posting results.
 */
public final class BackgroundExecutor {
    private static ExecutorService executor;
    private static Handler handler;

    public static synchronized void init() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
            handler = new Handler(Looper.getMainLooper());
        }
    }

    public static void execute(Runnable task) {
        init();
        executor.execute(task);
    }

    public static Handler getHandler() {
        init();
        return handler;
    }
}
