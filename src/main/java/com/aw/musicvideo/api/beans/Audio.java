package com.aw.musicvideo.api.beans;

import com.aw.musicvideo.MusicVideoApplication;

import java.io.Serializable;

/**
 * A song of the music server's catalogue. It travels to the picker's caller as a Serializable
 * extra, so every field is serializable too. A picked song is played from its download path in the
 * app's Music folder, where "My songs" lists it again.
 */
public class Audio implements Serializable {

    private String id;

    private String title;

    private String cover;

    private Author author;

    private AudioFile audioFile;

    private int duration;

    public Audio(String id, String title, String cover, String author, String uri, int duration) {
        this.id = id;
        this.title = title;
        this.cover = cover;
        this.author = new Author(author);
        this.audioFile = new AudioFile(uri);
        this.duration = duration;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public Author getAuthor() {
        return author;
    }

    public AudioFile getAudioFile() {
        return audioFile;
    }

    /**
     * The file name keeps the title, which "My songs" shows, and the id, which tells apart songs
     * of the same title.
     */
    public String getDownloadPath() {
        return MusicVideoApplication.getApp().getFilesDir() + "/Music/" + title.replace('/', '_') + "_" + id + ".mp3";
    }

    public static class Author implements Serializable {
        private String displayName;

        public Author(String displayName) {
            this.displayName = displayName;
        }

        public String getDisplayName() {
            return displayName;
        }
    }

    /**
     * The song file's address: a server URL for a remote song, a file path for a local one.
     */
    public static class AudioFile implements Serializable {
        private String uri;

        public AudioFile(String uri) {
            this.uri = uri;
        }

        public String getUri() {
            return uri;
        }
    }
}
