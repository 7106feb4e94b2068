/*
 * The fragment makes a CategoryLoader and an adapter for each view it creates. A LoadStateObserver
 * on the adapter updates the status line whenever the loader notifies. A grid tap goes through
 * CategoryClickListener to selectCategory.
 */
package com.aw.musicvideo.music.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.aw.musicvideo.api.beans.AudioCategory;
import com.aw.musicvideo.music.adapter.CategoryGridAdapter;
import com.aw.musicvideo.music.loader.CategoryLoader;
import com.blueart.baofu.videomaker.R;
import com.prirovik.widgets.tab.TabFragment;

/**
 * A tab with the grid of the server's categories. A tapped category goes to the activity, which
 * opens its songs.
 */
public abstract class CategoryFragment extends TabFragment {

    private CategoryLoader loader;

    private CategoryGridAdapter adapter;

    /**
     * Each subclass chooses the grid's adapter.
     */
    protected abstract CategoryGridAdapter createAdapter(Context context);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.music_fragment_category, container, false);
        loader = new CategoryLoader();
        adapter = createAdapter(getActivity());
        adapter.setDataSource(loader);
        // Watches the adapter, which the loader notifies on every change, so the status line
        // follows the load.
        adapter.registerDataSetObserver(new LoadStateObserver(view.findViewById(R.id.status), loader));
        GridView grid = view.findViewById(R.id.grid);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new CategoryClickListener(this));
        // Loading starts only after the adapter and observer are in place, so its first
        // notification already updates the status.
        loader.load();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a running request, so a late response does not reach this view's adapter.
        loader.cancel();
    }

    /**
     * The host activity must implement OnCategorySelectedListener; otherwise the cast throws
     * ClassCastException.
     */
    final void selectCategory(int position) {
        ((OnCategorySelectedListener) getActivity()).onCategorySelected(adapter.getItem(position), this);
    }

    public interface OnCategorySelectedListener {
        void onCategorySelected(AudioCategory category, CategoryFragment categoryFragment);
    }
}
