/*
 * init makes the Music folder on the background pool, then posts to the main thread to set ready
 * and call the listener, so both happen only after mkdirs has run. The listener is read at that
 * moment, not when init is called. A listener set after the post has run is never called, and in
 * that case ready is the thing to check.
 */
package com.aw.musicvideo.util;

import com.aw.musicvideo.MusicVideoApplication;

import java.io.File;

/**
 * Becomes ready once the app's Music folder exists; a waiting listener then hears it on the main
 * thread.
 */
public final class ReadyState {
    public static volatile boolean ready;
    public static ReadyListener listener;

    public static void init() {
        final File musicDir = new File(MusicVideoApplication.getApp().getFilesDir(), "Music");
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                musicDir.mkdirs();
                BackgroundExecutor.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        ready = true;
                        if (listener != null) {
                            listener.onReady();
                        }
                    }
                });
            }
        });
    }

    public interface ReadyListener {
        void onReady();
    }
}
