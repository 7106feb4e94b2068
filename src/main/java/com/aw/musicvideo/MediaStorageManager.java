/*
 * Lazily creates one process-wide MediaStorage object and keeps only the application context, so
 * the context passed in is not retained. Later calls return the same object and ignore their
 * argument; a null context fails on the first call.
 */
package com.aw.musicvideo;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MediaStorageManager extends MediaStorage {
    private static MediaStorageManager instance;

    private Context context;

    private MediaStorageManager(Context context) {
        this.context = context;
    }

    public static MediaStorageManager getInstance(Context context) {
        if (instance == null) {
            // The global notifier is cleared while the instance is built and initialized, and the
            // previous one is restored afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new MediaStorageManager(context.getApplicationContext());
            instance.initialize();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }

        return instance;
    }

    private void initialize() {
    }
}
