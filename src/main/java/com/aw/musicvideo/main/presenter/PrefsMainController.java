/*
 * Keeps the flag in the createClicked preference, so it outlives the process and is shared by
 * every instance; each method opens AppPrefs on the application context afresh. Launch counting is
 * passed to a LaunchCounter.
 */
package com.aw.musicvideo.main.presenter;

import com.aw.musicvideo.MusicVideoApplication;
import com.aw.musicvideo.main.LaunchCounter;
import com.aw.musicvideo.prefs.AppPrefs;

import org.androidannotations.api.sharedpreferences.AbstractPrefField;

public class PrefsMainController implements MainController {

    private LaunchCounter launchCounter = new LaunchCounter();

    @Override
    public void turnOff() {
        AbstractPrefField<Boolean> pref = new AppPrefs(MusicVideoApplication.getAppContext()).createClicked();
        // Writes only when the flag is set, so an already-cleared flag causes no preference write.
        if (pref.get()){
            pref.put(false);
        }
    }

    @Override
    public boolean isOn() {
        return new AppPrefs(MusicVideoApplication.getAppContext()).createClicked().get();
    }

    @Override
    public void turnOn() {
        AbstractPrefField<Boolean> pref = new AppPrefs(MusicVideoApplication.getAppContext()).createClicked();
        // Writes only when the flag is clear, so an already-set flag causes no preference write.
        if (!pref.get()){
            pref.put(true);
        }
    }

    @Override
    public void countLaunch() {
        launchCounter.incrementLaunchCount();
    }

}
