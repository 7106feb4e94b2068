package com.aw.musicvideo.main;

import com.aw.musicvideo.MusicVideoApplication;
import com.aw.musicvideo.prefs.AppPrefs;

import f.a.a.b.a_2;

public class LaunchCounter {

    /**
     * Builds AppPrefs on the application context, so no activity reference is needed.
     */
    public void incrementLaunchCount() {
        a_2<Long> launchPref = new AppPrefs(MusicVideoApplication.getAppContext()).launchCount();
        launchPref.b(launchPref.b() + 1L);
    }

}
