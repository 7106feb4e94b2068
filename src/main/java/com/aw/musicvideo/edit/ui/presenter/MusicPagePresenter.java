/*
 * Reports a page value to the PageSelectListener based on a stored flag that records whether music
 * has been clicked, and opens the music picker on click.
 */
package com.aw.musicvideo.edit.ui.presenter;

import android.app.Activity;

import com.aw.musicvideo.music.MusicActivity;
import com.aw.musicvideo.photo.video.views.PageSelectListener;
import com.aw.musicvideo.settings.AppSettings;

import lib.base.util.pref.Preference;

public class MusicPagePresenter implements MusicPageContract {

    private PageSelectListener listener;

    public MusicPagePresenter(PageSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onMusicClick(Activity activity) {
        Preference<Boolean> isClickPreference = new AppSettings(activity).musicClicked();
        // The flag is set only on the first click, which also reports the page value that
        // onPageResume reports from then on.
        if (!isClickPreference.get()) {
            isClickPreference.set(true);
            listener.onPageSelected(8);
        }

        // The picker opens on every click, not only the first.
        MusicActivity.start(activity, 1);
    }

    @Override
    public void onPageResume(Activity activity) {
        Preference<Boolean> isClickPreference = new AppSettings(activity).musicClicked();
        if (isClickPreference.get()) {
            listener.onPageSelected(8);
        } else {
            listener.onPageSelected(0);
        }
    }
}
