package com.prirovik.videos.model;

/**
 * One entry of a video list: the file, the title shown for it and its length in milliseconds.
 */
public class Video {
    private final String path;
    private final String title;
    private final int duration;

    public Video(String path, String title, int duration) {
        this.path = path;
        this.title = title;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public int getDuration() {
        return duration;
    }
}
