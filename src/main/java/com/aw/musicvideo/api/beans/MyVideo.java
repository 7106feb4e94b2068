package com.aw.musicvideo.api.beans;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A finished video: its file, the music merged into it and its length in milliseconds. It travels
 * to the Done screen as a Serializable extra and is stored as a VideoRecord.
 */
public class MyVideo implements Serializable {

    private String videoFilePath;

    private Audio audio;

    private int duration;

    public String getVideoFilePath() {
        return videoFilePath;
    }

    public void setVideoFilePath(String videoFilePath) {
        this.videoFilePath = videoFilePath;
    }

    public Audio getAudio() {
        return audio;
    }

    public void setAudio(Audio audio) {
        this.audio = audio;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * The database row of a saved video, keyed by its file path. createTime orders "My videos".
     */
    @DatabaseTable(tableName = "video_record")
    public static class VideoRecord {

        @DatabaseField(id = true)
        private String videoFilePath;

        @DatabaseField(dataType = DataType.SERIALIZABLE)
        private Audio audio;

        @DatabaseField
        private int duration;

        @DatabaseField(index = true)
        private long createTime;

        /**
         * ORMLite builds rows through this constructor.
         */
        VideoRecord() {
        }

        public VideoRecord(MyVideo video) {
            this.videoFilePath = video.getVideoFilePath();
            this.audio = video.getAudio();
            this.duration = video.getDuration();
            this.createTime = System.currentTimeMillis();
        }

        public MyVideo toMyVideo() {
            MyVideo video = new MyVideo();
            video.setVideoFilePath(videoFilePath);
            video.setAudio(audio);
            video.setDuration(duration);
            return video;
        }
    }
}
