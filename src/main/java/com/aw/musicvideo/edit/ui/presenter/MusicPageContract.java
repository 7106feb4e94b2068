/*
 * Actions the music page needs: handling a music click and handling a page resume.
 */
package com.aw.musicvideo.edit.ui.presenter;

import android.app.Activity;

public interface MusicPageContract {

    void onMusicClick(Activity activity);

    void onPageResume(Activity activity);

}
