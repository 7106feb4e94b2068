/*
 * Loads songs from the device media library in two chained steps. LoadStartCallback runs the media
 * store scan on a background thread through ScanTask, and ScanResultCallback then ends loading and
 * delivers the list. The scan steps read context and scanner directly from this loader, so those
 * fields are package-visible.
 */
package com.aw.musicvideo.music.loader;

import android.content.Context;

import com.aw.musicvideo.task.TaskBuilder;

/**
 * 載入裝置媒體庫中的本地歌曲
 */
public class LocalAudioLoader extends AudioLoader {

    Context context ;
    LocalAudioScanner scanner ;

    /**
     * Holds the running chain so that cancel can stop it; it is null when nothing is running.
     */
    private TaskBuilder task ;

    public LocalAudioLoader( Context context ) {
        super();
        this.context = context ;
        scanner = new LocalAudioScanner() ;
    }

    private void startLoad() {
        task = TaskBuilder.create(  null )
                // 開始搜尋
                .then( new LoadStartCallback( this ) )
                // 搜尋結果
                .then( new ScanResultCallback( this ) );
    }

    @Override
    public void cancel() {
        super.cancel();

        if( task != null ) {
            task.cancel();
            // Cleared so that a later start builds a new chain instead of reusing a cancelled one.
            task = null ;
        }
    }

    @Override
    public void start() {
        // Start process
        startLoad();
    }
}
