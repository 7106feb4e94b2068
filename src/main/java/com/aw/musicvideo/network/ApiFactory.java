package com.aw.musicvideo.network;

import com.aw.musicvideo.api.beans.Audio;
import com.aw.musicvideo.api.beans.AudioCategory;
import com.aw.musicvideo.api.beans.ListResponse2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The music server's requests, and the reading of their answers. Every answer is a JSON object
 * whose "items" array holds categories or songs.
 */
public class ApiFactory {

    static final int CATEGORIES = 0;

    static final int AUDIOS = 1;

    static final int SEARCH = 2;

    public static ApiRequest createCategoryRequest(String url, ApiCall.ApiListener listener) {
        return new ApiRequest(url, CATEGORIES, listener);
    }

    public static ApiRequest createCategoryAudioRequest(String url, ApiCall.ApiListener listener) {
        return new ApiRequest(url, AUDIOS, listener);
    }

    public static ApiRequest createSearchRequest(String query, ApiCall.ApiListener listener) {
        return new ApiRequest(ApiClient.getInstance().getSearchUrl(query), SEARCH, listener);
    }

    /**
     * Categories come back as a list of AudioCategory, a category's songs as a list of Audio and a
     * search as a ListResponse2.
     */
    static Object parse(int type, JSONObject json) throws JSONException {
        JSONArray items = json.getJSONArray("items");
        if (type == CATEGORIES) {
            List<AudioCategory> categories = new ArrayList<>();
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                categories.add(new AudioCategory(item.getString("id"), item.getString("displayName"), item.optString("preview")));
            }
            return categories;
        }
        List<Audio> audios = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            audios.add(new Audio(item.getString("id"), item.getString("title"), item.optString("cover"),
                    item.getJSONObject("author").getString("displayName"),
                    item.getJSONObject("audioFile").getString("uri"), item.optInt("duration")));
        }
        return type == SEARCH ? new ListResponse2(audios) : audios;
    }
}
