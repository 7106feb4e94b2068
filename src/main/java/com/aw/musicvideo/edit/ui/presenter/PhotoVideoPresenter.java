/*
 * Operations the photo video view calls on its presenter: lifecycle, playback toggling, picker
 * results, transition choice and encoding.
 */
package com.aw.musicvideo.edit.ui.presenter;

import android.content.Intent;

public interface PhotoVideoPresenter {

    void onDestroy();

    void onResume();

    void onPausedRecording();

    void togglePlayback();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void setTransition(int transition);

    void startEncoding(int index);
}
