/*
 * Describes what a recording screen must give its controller: access to the recorder view and the
 * progress dialog, plus setters that drive the play button, music label, transition choice,
 * progress percentage and the timed scroll of the photo list.
 */
package com.aw.musicvideo.photo.video.views;

import com.aw.musicvideo.photo.video.widgets.RecordProgressDialog;
import com.prirovik.videorecorder.bitmaprecorder.mock.MockRecorderView;

public interface VideoRecordView {

    int getPlayButtonVisibility();

    MockRecorderView getRecorderView();

    void setMusicName(String msg);

    void showProgressDialog();

    RecordProgressDialog getProgressDialog();

    void startPhotoListScroll(int durationMs);

    void dismissProgressDialog();

    void cancelPhotoListScroll();

    void selectTransition(int transitionType);

    void setMusicNameVisibility(int visibility);

    void resetPhotoListScroll(int countdown);

    void setProgressPercent(int progress);

    void setPlayButtonVisibility(int visibility);
}
