/*
 * Lazily creates one process-wide FeatureFlags object and keeps only the application context, so
 * the Activity or other context passed in is not retained. Later calls return the same object and
 * ignore their argument; a null context fails on the first call.
 */
package com.aw.musicvideo;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FeatureFlagsManager extends FeatureFlags {
    private static FeatureFlagsManager instance;

    private Context context;

    private FeatureFlagsManager(Context context) {
        this.context = context;
    }

    public static FeatureFlagsManager getInstance(Context context) {
        if (instance == null) {
            // The global notifier is cleared while the instance is built and initialized, and the
            // previous one is put back afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new FeatureFlagsManager(context.getApplicationContext());
            instance.initialize();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }

        return instance;
    }

    private void initialize() {
    }
}
