/*
 * Event that carries one Audio, set when it is built and read back with getAudio.
 */
package com.aw.musicvideo.music.event;

import com.aw.musicvideo.api.beans.Audio;
import com.aw.musicvideo.events.DefaultEvent;

public class AudioEvent extends DefaultEvent {
    private Audio audio;

    public AudioEvent( Audio audio ) {
        this.audio = audio;
    }

    public Audio getAudio() {
        return audio;
    }
}
