/*
 * Shows the songs of the category given to newInstance. It loads them with a CategoryAudioLoader
 * and lets an AudioPicker preview or pick them. The category travels in the arguments and is read
 * back each time the view is made. The loader and picker are made per view, and both are stopped
 * when the view goes.
 */
package com.aw.musicvideo.music.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.aw.musicvideo.api.beans.AudioCategory;
import com.aw.musicvideo.music.adapter.DubsAudioAdapter;
import com.aw.musicvideo.music.loader.CategoryAudioLoader;
import com.blueart.baofu.videomaker.R;

/**
 * The songs of one category.
 */
public class DubsFragment extends DetailFragment {

    private CategoryAudioLoader loader;

    private AudioPicker picker;

    public static DubsFragment newInstance(AudioCategory category) {
        DubsFragment fragment = new DubsFragment();
        Bundle arguments = new Bundle();
        // The same key is read in onCreateView; a different key there would give a null category.
        arguments.putSerializable("category", category);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.music_fragment_audio_list, container, false);
        loader = new CategoryAudioLoader((AudioCategory) getArguments().getSerializable("category"));
        DubsAudioAdapter adapter = new DubsAudioAdapter(getActivity());
        adapter.setDataSource(loader);
        adapter.registerDataSetObserver(new LoadStateObserver(view.findViewById(R.id.status), loader));
        // This panel gets its own picker, so its previews and downloads are separate from those of
        // the tabs.
        picker = new AudioPicker(getActivity());
        picker.addAdapter(adapter);
        ListView list = view.findViewById(R.id.list);
        list.setAdapter(adapter);
        // Offset 0 because this list has no header, so list positions are the adapter's positions.
        list.setOnItemClickListener(new PickClickListener(picker, adapter, 0));
        loader.load();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The picker is released as well, so a preview stops and a pick's download and dialog end
        // with the panel.
        loader.cancel();
        picker.release();
    }
}
