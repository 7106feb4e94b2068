/*
 * First step of the local media scan chain: when the chain reaches it, it starts a ScanTask on a
 * background thread.
 */
package com.aw.musicvideo.music.loader;

import com.aw.musicvideo.task.SimpleCallback;
import com.aw.musicvideo.util.BackgroundExecutor;

/**
 * 在背景進行搜尋動作
 */
class LoadStartCallback extends SimpleCallback {

    final LocalAudioLoader loader ;

    LoadStartCallback( LocalAudioLoader loader ) {
        super();
        this.loader = loader ;
    }

    @Override
    public void onSuccess(Object result) {
        // Passes itself along so that ScanTask can reach the loader's scanner and context, and can
        // complete this step with the list.
        BackgroundExecutor.execute( new ScanTask( this ) );
    }
}
