/*
 * Last step of the local music chain: it clears the ready listener, ends loading and delivers the
 * scanned list.
 */
package com.aw.musicvideo.music.loader;

import com.aw.musicvideo.api.beans.Audio;
import com.aw.musicvideo.task.SimpleCallback;
import com.aw.musicvideo.util.ReadyState;

import java.util.List;

/**
 * 处理播放歌曲清单的结果
 */
class PlaylistResultCallback extends SimpleCallback<List<Audio>> {

    final LocalMusicLoader loader ;

    PlaylistResultCallback(LocalMusicLoader loader ) {
        super();
        this.loader = loader ;
    }

    @Override
    public void onSuccess(List<Audio> result) {
        // Drops the ReadyCallback that ReadyWaitCallback may have set while it waited, so the
        // static field keeps no reference to this chain.
        ReadyState.listener = null ;
        loader.finishLoading();
        // finish scan
        loader.deliverItems( result );
    }
}
