/*
 * Concrete AudioLoader that overrides nothing, so it keeps the base request and cache key.
 */
package com.aw.musicvideo.music.loader;

public class AudioListLoader extends AudioLoader {

    public AudioListLoader() {
        super();
    }

}
