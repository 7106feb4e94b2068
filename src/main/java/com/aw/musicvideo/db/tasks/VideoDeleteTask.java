package com.aw.musicvideo.db.tasks;

import com.aw.musicvideo.api.beans.MyVideo;
import com.aw.musicvideo.database.DatabaseHelper;
import com.aw.musicvideo.database.DatabaseTask;
import com.aw.musicvideo.events.BaseEvent;

import java.sql.SQLException;

/**
 * Removes a video's record, found by its file path.
 */
public class VideoDeleteTask extends BaseEvent implements DatabaseTask {
    private final MyVideo video;

    public VideoDeleteTask(MyVideo video) {
        this.video = video;
    }

    /**
     * Posts this task on the Bus; DatabaseHelper runs it on its background thread.
     */
    public void execute() {
        postToBus();
    }

    @Override
    public boolean execute(DatabaseHelper helper) {
        try {
            return helper.getVideoRecordDao().deleteById(video.getVideoFilePath()) > 0;
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }
}
