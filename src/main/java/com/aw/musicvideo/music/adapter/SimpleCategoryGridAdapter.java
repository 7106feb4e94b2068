/*
 * Same three-column category grid as CategoryGridAdapter, with nothing added.
 */
package com.aw.musicvideo.music.adapter;

import android.content.Context;

public class SimpleCategoryGridAdapter extends CategoryGridAdapter {
    public SimpleCategoryGridAdapter(Context context) {
        super(context);
    }
}
