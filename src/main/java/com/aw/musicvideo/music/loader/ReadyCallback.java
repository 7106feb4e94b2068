/*
 * ReadyState listener that starts the background scan for its ReadyWaitCallback once ReadyState
 * signals ready.
 */
package com.aw.musicvideo.music.loader;

import com.aw.musicvideo.util.ReadyState;

/**
 * Continues the scan once ready
 */
class ReadyCallback implements ReadyState.ReadyListener {

    final ReadyWaitCallback owner ;

    ReadyCallback( ReadyWaitCallback callback ) {
        this.owner = callback ;
    }

    @Override
    public void onReady() {
        // This runs only when ReadyWaitCallback found ReadyState not yet ready.
        owner.dispatch();
    }
}
