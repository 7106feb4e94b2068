/*
 * Searches remote songs with the current query. setQuery stores the text and reloads, and start
 * sends a search request with this loader as its listener. onResponse delivers the items or the
 * error message, then ends loading in both cases.
 */
package com.aw.musicvideo.music.loader;

import com.aw.musicvideo.api.beans.Audio;
import com.aw.musicvideo.api.beans.ListResponse2;
import com.aw.musicvideo.network.ApiCall;
import com.aw.musicvideo.network.ApiFactory;
import com.aw.musicvideo.network.ApiRequest;
import com.aw.musicvideo.network.ApiResponse;

import java.util.List;

/**
 * 搜尋遠端歌曲
 */
public class RemoteAudioLoader extends AudioLoader {

    private ApiRequest request;

    /**
     * Stays null until setQuery is called; start passes it to the request as it is.
     */
    private String query;

    public void setQuery(String query) {
        this.query = query;

        // reload data.
        reload();
    }

    @Override
    protected void start() {
        request = ApiFactory.createSearchRequest( query, this );

        // The request is kept so that cancel can stop it before a response arrives.
        request.execute();
    }

    @Override
    public void cancel() {
        super.cancel();

        if (request != null) {
            request.cancel();

            // Set to null so that a second cancel skips the request.
            request = null;
        }
    }

    @Override
    public void onResponse(ApiCall call, ApiResponse response) {

        if (response.isSuccessful()) {
            ListResponse2 data = (ListResponse2) response.getData();
            // A successful response with no data delivers null rather than an empty list.
            List<Audio> audios = data != null ? data.getItems() : null;
            deliverItems(audios);

        } else {
            // A failed response delivers only its message, and no items.
            deliverError(response.getMessage());
        }

        // Loading ends after the items or the error are delivered, whichever path ran.
        finishLoading();
    }

}
