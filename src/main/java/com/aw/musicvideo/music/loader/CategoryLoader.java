/*
 * Loads the list of audio categories with a category request, using the categories URL from the
 * shared ApiClient as its cache key.
 */
package com.aw.musicvideo.music.loader;

import com.aw.musicvideo.network.ApiCall;
import com.aw.musicvideo.network.ApiClient;
import com.aw.musicvideo.network.ApiFactory;
import com.aw.musicvideo.network.ApiRequest;

public class CategoryLoader extends AudioCategoryLoader {

    @Override
    protected ApiRequest createRequest( String url, ApiCall.ApiListener listener ) {
        // The listener gets the response; ApiFactory chooses how the category list is parsed.
        return ApiFactory.createCategoryRequest( url, listener );
    }

    @Override
    protected String getCacheKey() {
        return ApiClient.getInstance().getCategoriesUrl();
    }
}
