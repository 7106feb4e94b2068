package com.aw.musicvideo.music.loader;

import com.aw.musicvideo.api.beans.AudioCategory;
import com.aw.musicvideo.network.ApiCall;
import com.aw.musicvideo.network.ApiClient;
import com.aw.musicvideo.network.ApiFactory;
import com.aw.musicvideo.network.ApiRequest;

/**
 * Audio loader for one category.
 */
public class CategoryAudioLoader extends AudioLoader {

    /**
     * Must be non-null when getCacheKey runs, because its id builds the key.
     */
    private AudioCategory category ;

    public CategoryAudioLoader( AudioCategory category )  {
        super();

        this.category = category;
    }

    @Override
    protected ApiRequest createRequest( String url, ApiCall.ApiListener listener) {
        // Builds the category audio request from the URL and listener that AsyncLoader passes in.
        return ApiFactory.createCategoryAudioRequest( url, listener );
    }

    @Override
    protected String getCacheKey() {
        // The key is the category's audio list URL, so each category id gets its own key.
        return ApiClient.getInstance().getCategoryAudiosUrl( category.getId() );
    }

}
