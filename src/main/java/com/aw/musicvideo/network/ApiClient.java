/*
 * Keeps one lazily created instance whose base URL is read once from resources. Each path is
 * appended straight after the base URL with no separator added.
 */
package com.aw.musicvideo.network;

import android.net.Uri;

import com.blueart.baofu.videomaker.R;
import com.prirovik.zenutilis.AppContext;

/**
 * Builds the music server's addresses from its base URL, the string resource music_server_url.
 */
public class ApiClient {

    private static ApiClient instance;

    private final String baseUrl;

    private ApiClient(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient(AppContext.get().getString(R.string.music_server_url));
        }
        return instance;
    }

    public String getCategoriesUrl() {
        return baseUrl + "categories";
    }

    public String getCategoryAudiosUrl(String categoryId) {
        // Uri.encode escapes the id, so a slash or space in it stays inside one path segment.
        return baseUrl + "categories/" + Uri.encode(categoryId) + "/audios";
    }

    public String getSearchUrl(String query) {
        // The query is encoded as well; for example, "a b" gives search?q=a%20b.
        return baseUrl + "search?q=" + Uri.encode(query);
    }
}
