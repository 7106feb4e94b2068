package com.aw.musicvideo.api.beans;

import java.io.Serializable;

/**
 * A category of the music server's catalogue; serializable to travel in a fragment's arguments.
 */
public class AudioCategory implements Serializable {

    private String id;

    private String displayName;

    private String preview;

    public AudioCategory(String id, String displayName, String preview) {
        this.id = id;
        this.displayName = displayName;
        this.preview = preview;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * The address of the category's picture.
     */
    public String getPreview() {
        return preview;
    }
}
