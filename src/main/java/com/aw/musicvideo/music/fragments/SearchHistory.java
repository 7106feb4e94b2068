package com.aw.musicvideo.music.fragments;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Past search queries, newest first, kept in preferences one a line.
 */
final class SearchHistory {

    private static final String KEY = "music_search_history";

    private static final int MAX = 10;

    static String[] load(Context context) {
        String saved = PreferenceManager.getDefaultSharedPreferences(context).getString(KEY, "");
        return saved.isEmpty() ? new String[0] : saved.split("\n");
    }

    /**
     * Moves the query to the top and returns the new history.
     */
    static String[] add(Context context, String query) {
        List<String> queries = new ArrayList<>(Arrays.asList(load(context)));
        queries.remove(query);
        queries.add(0, query);
        if (queries.size() > MAX) {
            queries = queries.subList(0, MAX);
        }
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY, TextUtils.join("\n", queries)).apply();
        return queries.toArray(new String[0]);
    }
}
