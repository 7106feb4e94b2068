package com.aw.musicvideo.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import lib.base.util.pref.Preference;

/**
 * The app's settings, kept in its default preferences.
 */
public class AppSettings {
    private final SharedPreferences prefs;

    public AppSettings(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    /**
     * Whether the editor's music button was ever tapped.
     */
    public Preference<Boolean> musicClicked() {
        return new Preference<>(prefs, "music_clicked", false);
    }
}
