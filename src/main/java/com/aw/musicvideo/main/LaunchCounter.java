/*
 * Keeps a count of app launches in preferences: each incrementLaunchCount call reads the stored
 * long and writes it back plus one.
 */
package com.aw.musicvideo.main;

import com.aw.musicvideo.MusicVideoApplication;
import com.aw.musicvideo.prefs.AppPrefs;

import org.androidannotations.api.sharedpreferences.AbstractPrefField;

public class LaunchCounter {

    public void incrementLaunchCount() {
        AbstractPrefField<Long> launchPref = new AppPrefs(MusicVideoApplication.getAppContext()).launchCount();
        launchPref.put(launchPref.get() + 1L);
    }

}
