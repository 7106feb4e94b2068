package com.aw.musicvideo.main.presenter;

import com.aw.musicvideo.MusicVideoApplication;
import com.aw.musicvideo.main.LaunchCounter;
import com.aw.musicvideo.prefs.AppPrefs;

import f.a.a.b.a_2;

/**
 * Every call builds a fresh AppPrefs on the application context, so no activity is held.
 */
public class PrefsMainController implements MainController {

    private LaunchCounter launchCounter = new LaunchCounter();

    @Override
    public void turnOff() {
        a_2<Boolean> pref = new AppPrefs(MusicVideoApplication.getAppContext()).activeFlag();
        if (pref.b()){
            pref.b(false);
        }
    }

    @Override
    public boolean isOn() {
        return new AppPrefs(MusicVideoApplication.getAppContext()).createClicked().b();
    }

    @Override
    public void turnOn() {
        a_2<Boolean> pref = new AppPrefs(MusicVideoApplication.getAppContext()).createClicked();
        if (!pref.b()){
            pref.b(true);
        }
    }

    @Override
    public void countLaunch() {
        launchCounter.incrementLaunchCount();
    }

}
