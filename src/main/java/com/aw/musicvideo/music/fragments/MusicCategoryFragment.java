/*
 * Supplies the music tab of the category screen. Its tab title comes from the string resource
 * music_tab_music and its grid from a SimpleCategoryGridAdapter, and all other behavior is
 * inherited from CategoryFragment.
 */
package com.aw.musicvideo.music.fragments;

import android.content.Context;

import com.aw.musicvideo.music.adapter.CategoryGridAdapter;
import com.aw.musicvideo.music.adapter.SimpleCategoryGridAdapter;
import com.blueart.baofu.videomaker.R;
import com.prirovik.zenutilis.AppContext;

public class MusicCategoryFragment extends CategoryFragment {

    public static MusicCategoryFragment newInstance() {
        return new MusicCategoryFragment();
    }

    @Override
    public String getTabTitle() {
        return AppContext.get().getString(R.string.music_tab_music);
    }

    @Override
    protected CategoryGridAdapter createAdapter(Context context) {
        return new SimpleCategoryGridAdapter(context);
    }
}
