/*
 * Loads mp3 files from the app's own Music folder. ReadyWaitCallback waits until ReadyState
 * reports ready, then scans on a background thread with ReadyTask. PlaylistResultCallback clears
 * the ready listener, ends loading and delivers the list. The chain steps read context and scanner
 * directly from this loader.
 */
package com.aw.musicvideo.music.loader;

import android.content.Context;

import com.aw.musicvideo.task.TaskBuilder;

/**
 * 載入 App 內 Music 資料夾中的歌曲
 */
public class LocalMusicLoader extends AudioLoader {

    Context context ;
    LocalMusicScanner scanner ;

    /**
     * Holds the running chain for cancel; it is null when idle.
     */
    private TaskBuilder task ;

    public LocalMusicLoader( Context context ) {
        super();
        this.context = context ;
        scanner = new LocalMusicScanner() ;
    }

    private void startLoad() {
        task = TaskBuilder.create(  null )
                // 等候就緒後搜尋
                .then( new ReadyWaitCallback( this ) )
                // 搜尋結果
                .then( new PlaylistResultCallback( this ) );

    }

    @Override
    public void cancel() {
        super.cancel();

        if( task != null ) {
            task.cancel();
            // Set to null so that the next start builds a new chain.
            task = null ;
        }
    }

    @Override
    public void start() {
        // Start process
        startLoad();
    }
}
