package com.aw.musicvideo.storage;

import android.content.Context;
import android.media.MediaScannerConnection;

import com.aw.musicvideo.api.beans.MyVideo;
import com.aw.musicvideo.db.tasks.VideoSaveTask;

import java.io.File;

/**
 * Keeps finished videos: a saved one gets its database record and is shown to the gallery, a
 * deleted one loses its file.
 */
public class VideoSaver {

    public static void save(Context context, MyVideo video) {
        // DatabaseHelper runs the posted task on its background thread.
        new VideoSaveTask(video).postToBus();
        MediaScannerConnection.scanFile(context.getApplicationContext(),
                new String[]{video.getVideoFilePath()}, null, null);
    }

    public static void delete(String path) {
        new File(path).delete();
    }
}
