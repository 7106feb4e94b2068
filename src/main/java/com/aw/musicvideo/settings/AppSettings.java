package com.aw.musicvideo.settings;

import android.content.Context;
import android.preference.PreferenceManager;

import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;

import lib.base.util.pref.Preference;

/**
 * The app's settings, kept in its default preferences.
 */
public class AppSettings extends SharedPreferencesHelper {
    public AppSettings(Context context) {
        super(PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()));
    }

    /**
     * Whether the editor's music button was ever tapped.
     */
    public Preference<Boolean> musicClicked() {
        return new Preference<>(booleanField("music_clicked", false));
    }
}
