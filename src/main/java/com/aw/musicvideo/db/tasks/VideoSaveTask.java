/*
 * Stores a finished video's record on a DatabaseHelper's thread. createOrUpdate matches rows by
 * file path, so saving the same video again overwrites its audio and duration and gives it a new
 * createTime. A failing write is rethrown unchecked.
 */
package com.aw.musicvideo.db.tasks;

import com.aw.musicvideo.api.beans.MyVideo;
import com.aw.musicvideo.database.DatabaseHelper;
import com.aw.musicvideo.database.DatabaseTask;
import com.aw.musicvideo.events.BaseEvent;

import java.sql.SQLException;

/**
 * Writes a video's record, replacing any record of the same file.
 */
public class VideoSaveTask extends BaseEvent implements DatabaseTask {
    private final MyVideo video;

    public VideoSaveTask(MyVideo video) {
        this.video = video;
    }

    @Override
    public boolean execute(DatabaseHelper helper) {
        try {
            // The VideoRecord is built here, so its createTime is the moment this task runs.
            helper.getVideoRecordDao().createOrUpdate(new MyVideo.VideoRecord(video));
            return true;
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }
}
