package com.aw.musicvideo.photo.video.views;

import com.aw.musicvideo.photo.video.widgets.RecordProgressDialog;
import com.prirovik.videorecorder.bitmaprecorder.mock.MockRecorderView;

/**
 * Callbacks for a recording screen: it hands out its recorder view and progress dialog and
 * receives state, timing and progress updates.
 */
public interface VideoRecordView {

    int getRecordState();

    MockRecorderView getRecorderView();

    void showMessage(String msg);

    void dismissDialog();

    RecordProgressDialog getProgressDialog();

    void startPhotoListScroll(int progress);

    void stopRecording();

    void startRecording();

    void setRecordState(int recordState);

    void setMaxDuration(int maxDuration);

    void setCountdown(int countdown);

    void setDuration(int calcDuration);

    void setRecordTime(int time);
}
