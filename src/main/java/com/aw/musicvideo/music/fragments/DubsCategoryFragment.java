package com.aw.musicvideo.music.fragments;

import android.content.Context;

import com.aw.musicvideo.music.adapter.CategoryGridAdapter;
import com.blueart.baofu.videomaker.R;
import com.prirovik.zenutilis.AppContext;

public class DubsCategoryFragment extends CategoryFragment {

    public static DubsCategoryFragment newInstance() {
        return new DubsCategoryFragment();
    }

    /**
     * Asked before the page is attached, so the title comes from the application's resources.
     */
    @Override
    public String getTabTitle() {
        return AppContext.get().getString(R.string.music_tab_dubs);
    }

    @Override
    protected CategoryGridAdapter createAdapter(Context context) {
        return new CategoryGridAdapter(context);
    }
}
