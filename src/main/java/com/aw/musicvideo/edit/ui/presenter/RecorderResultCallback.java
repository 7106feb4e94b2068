/*
 * Recording listener that drives the composer's progress dialog and, on success, hands the
 * recorded file and the current audio to the preview helper. The dialog is replaced when recording
 * starts and fed through updateProgress while frames are written. When recording fails, a failure
 * message is shown and the dialog is closed.
 */
package com.aw.musicvideo.edit.ui.presenter;

import com.aw.musicvideo.api.beans.MyVideo;
import com.blueart.baofu.videomaker.R;
import com.prirovik.zenutilis.ToastUtils;
import com.prirovik.videorecorder.gl.RecordListener;

class RecorderResultCallback implements RecordListener {

    final PhotoVideoComposer composer;

    RecorderResultCallback(PhotoVideoComposer composer) {
        this.composer = composer;
    }

    @Override
    public void onStart() {
        // Any dialog still showing is dismissed before a fresh one is shown, but only while the
        // activity is not finishing.
        if (composer.panel.getProgressDialog() != null
                && composer.panel.getProgressDialog().isShowing()
                && !composer.activity.isFinishing()) {
            composer.panel.dismissProgressDialog();
        }

        composer.panel.showProgressDialog();
    }

    @Override
    public void onFinish(boolean result) {
        if (result) {
            MyVideo videoRecord = new MyVideo();
            videoRecord.setVideoFilePath(composer.videoPath);
            // On success this branch leaves the dialog open; it is not dismissed here.
            composer.previewHelper.replaceMusic(composer.player.getAudio(), videoRecord);

        } else {
            ToastUtils.show(R.string.photo_photo_video_record_failure);

            if (composer.panel.getProgressDialog() != null
                    && composer.panel.getProgressDialog().isShowing()
                    && !composer.activity.isFinishing()) {
                composer.panel.dismissProgressDialog();
            }
        }
    }

    @Override
    public void onProgress(int recordedFrameNumber, int frameCount) {
        composer.updateProgress(recordedFrameNumber, frameCount);
    }
}
