/*
 * Folds the state of one or more loaders into one status line, so a page with two lists shows one
 * message.
 */
package com.aw.musicvideo.music.fragments;

import android.database.DataSetObserver;
import android.view.View;
import android.widget.TextView;

import com.aw.musicvideo.loading.AsyncLoader;
import com.blueart.baofu.videomaker.R;

/**
 * While the loaders have no items, the status line says whether they are loading, failed or
 * found nothing.
 */
class LoadStateObserver extends DataSetObserver {

    final TextView status;

    final AsyncLoader[] loaders;

    LoadStateObserver(TextView status, AsyncLoader... loaders) {
        this.status = status;
        this.loaders = loaders;
    }

    @Override
    public void onChanged() {
        // Any loader loading or failed marks the whole page, and the item counts add up.
        boolean loading = false;
        boolean failed = false;
        int size = 0;
        for (AsyncLoader loader : loaders) {
            loading |= loader.isLoading();
            failed |= loader.getError() != null;
            size += loader.size();
        }
        // Loading wins over failure, and failure over empty. One loader still loading and another
        // failed shows the loading text.
        status.setText(loading ? R.string.music_loading : failed ? R.string.music_load_error : R.string.music_empty);
        // Hidden as soon as any loader has an item. Two songs in one list and a failed second list
        // show no message.
        status.setVisibility(size == 0 ? View.VISIBLE : View.GONE);
    }
}
