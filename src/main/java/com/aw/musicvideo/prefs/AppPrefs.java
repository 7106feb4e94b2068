/*
 * Wraps the private preferences file named AppPrefs. Each method returns an accessor for one key
 * with its default: 0 for launchCount and false for createClicked.
 */
package com.aw.musicvideo.prefs;

import android.content.Context;

import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.LongPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;

/**
 * The app's own preference file, one typed field per value.
 */
public final class AppPrefs extends SharedPreferencesHelper {
    public AppPrefs(Context context) {
        super(context.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE));
    }

    /**
     * Reads return 0 until a value has been stored.
     */
    public LongPrefField launchCount() {
        return longField("launchCount", 0L);
    }

    public BooleanPrefField createClicked() {
        return booleanField("createClicked", false);
    }
}
