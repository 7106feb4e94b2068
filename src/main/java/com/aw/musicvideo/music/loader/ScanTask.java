/*
 * Runnable that runs the media store scan on a background thread and completes its
 * LoadStartCallback with the result.
 */
package com.aw.musicvideo.music.loader;

import com.aw.musicvideo.api.beans.Audio;

import java.util.List;

/**
 * 背景搜尋歌曲
 */
class ScanTask implements Runnable {

    final LoadStartCallback callback ;

    ScanTask( LoadStartCallback callback ) {
        this.callback = callback ;
    }


    @Override
    public void run() {
        // The loader, with its scanner and context, is reached through the callback.
        List<Audio> audios = callback.loader.scanner.scanLocalAudio( callback.loader.context );

        callback.complete( audios );
    }
}
