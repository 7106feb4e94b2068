package com.aw.musicvideo.api.beans;

/**
 * A song already on the device. Its file path is both its address and its download path.
 */
public class LocalAudio extends Audio {

    public LocalAudio(String path, String title, int duration, String cover, String artist) {
        super(path, title, cover, artist, path, duration);
    }

    @Override
    public String getDownloadPath() {
        return getAudioFile().getUri();
    }

    public static boolean isLocal(Audio audio) {
        return audio instanceof LocalAudio;
    }
}
