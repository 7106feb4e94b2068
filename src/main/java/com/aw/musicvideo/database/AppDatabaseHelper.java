/*
 * Provides one shared AppDatabaseHelper built from the application context. The inherited setup
 * runs once, on the first request, so later callers reuse the same opened database and bus
 * registration.
 */
package com.aw.musicvideo.database;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * App默认的数据库入口
 */
public final class AppDatabaseHelper extends DatabaseHelper {

    private static AppDatabaseHelper instance;

    private Context context;

    private AppDatabaseHelper(Context context) {
        super();
        this.context = context;
    }

    /**
     * Creates the instance only on the first call; later calls ignore the context passed in and
     * return the existing helper.
     */
    public static AppDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            // Clears the current notifier while the singleton is built and set up, then restores it.
            OnViewChangedNotifier previousScope = OnViewChangedNotifier.replaceNotifier(null);
            instance = new AppDatabaseHelper(context.getApplicationContext());
            instance.init();
            OnViewChangedNotifier.replaceNotifier(previousScope);
        }
        return instance;
    }

    private void init() {
        setup();
    }
}
