/*
 * Runnable that scans the app Music folder with the loader's scanner and completes its
 * ReadyWaitCallback with the list.
 */
package com.aw.musicvideo.music.loader;

import com.aw.musicvideo.api.beans.Audio;

import java.util.List;

/**
 * 背景搜尋播放歌曲
 */
class ReadyTask implements Runnable {

    final ReadyWaitCallback owner ;

    ReadyTask( ReadyWaitCallback callback ) {
        this.owner = callback ;
    }


    @Override
    public void run() {
        // This runs on a BackgroundExecutor thread, so the file walk and metadata reads stay off
        // the caller's thread.
        List<Audio> audios = owner.loader.scanner.scan( owner.loader.context );

        owner.complete( audios );
    }
}
