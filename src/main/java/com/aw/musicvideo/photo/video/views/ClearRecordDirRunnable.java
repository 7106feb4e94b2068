/*
 * Empties the directory returned by MediaStorage.getRecordDir(null), passing false to
 * FileUtils.clearDirectory. A FileException is reported rather than thrown, so the runnable ends
 * quietly for whoever runs it.
 */
package com.aw.musicvideo.photo.video.views;

import com.aw.musicvideo.MediaStorage;
import com.aw.musicvideo.exception.FileException;
import com.prirovik.zenutilis.FileUtils;
import com.prirovik.zenutilis.exception.ExceptionReporter;

class ClearRecordDirRunnable implements Runnable {
    final PhotoVideoActivity activity;

    ClearRecordDirRunnable(PhotoVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            FileUtils.clearDirectory(MediaStorage.getRecordDir(null).getAbsolutePath(), false);
        } catch (FileException e) {
            ExceptionReporter.report(e);
        }
    }
}
