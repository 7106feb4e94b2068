/*
 * Base loader for Audio items that returns no request and no cache key unless a subclass supplies
 * them. Loaders backed by an API call override both methods.
 */
package com.aw.musicvideo.music.loader;

import com.aw.musicvideo.api.beans.Audio;
import com.aw.musicvideo.loading.AsyncLoader;
import com.aw.musicvideo.network.ApiCall;
import com.aw.musicvideo.network.ApiRequest;

public abstract class AudioLoader extends AsyncLoader<Audio>  {

    @Override
    protected ApiRequest createRequest(String url, ApiCall.ApiListener listener) {
        return null ;
    }

    @Override
    protected String getCacheKey() {
        return null ;
    }
}
