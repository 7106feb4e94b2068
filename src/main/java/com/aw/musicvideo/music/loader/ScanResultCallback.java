/*
 * Last step of the media store chain: it ends loading, then delivers the list, which may be null
 * when the scan found nothing or failed.
 */
package com.aw.musicvideo.music.loader;

import com.aw.musicvideo.api.beans.Audio;
import com.aw.musicvideo.task.SimpleCallback;

import java.util.List;

/**
 * 處理歌曲搜尋的結果
 */
class ScanResultCallback extends SimpleCallback<List<Audio>> {

    final LocalAudioLoader loader ;

    ScanResultCallback(LocalAudioLoader loader ) {
        super();
        this.loader = loader ;
    }

    @Override
    public void onSuccess(List<Audio> result) {
        // Here finishLoading runs before deliverItems.
        loader.finishLoading();
        // finish scan
        loader.deliverItems( result );
    }
}
