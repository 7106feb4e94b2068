/*
 * Chain step that scans right away if ReadyState is already ready; otherwise it registers a
 * ReadyCallback that runs the scan later.
 */
package com.aw.musicvideo.music.loader;

import com.aw.musicvideo.task.SimpleCallback;
import com.aw.musicvideo.util.BackgroundExecutor;
import com.aw.musicvideo.util.ReadyState;

/**
 * Waits until ready, then scans in the background
 */
class ReadyWaitCallback extends SimpleCallback {


    final LocalMusicLoader loader ;

    ReadyWaitCallback( LocalMusicLoader loader ) {
        super();
        this.loader = loader ;
    }

    final void dispatch() {
        // Called from onSuccess or from ReadyCallback.onReady; each call queues a new ReadyTask.
        BackgroundExecutor.execute( new ReadyTask( this ) );
    }

    @Override
    public void onSuccess(Object result) {
        // Wait Ready
        if( !ReadyState.ready ) {
            // ReadyState holds a single static listener, so this replaces any listener already
            // registered there.
            ReadyState.listener = new ReadyCallback( this ) ;
        } else {
            // Dispatch
            dispatch();
        }
    }
}
