/*
 * Connects three parts: a RemoteAudioLoader feeds the result list through a SongAudioAdapter, an
 * AudioPicker handles picks and previews, and a SearchHistoryAdapter shows the stored queries. The
 * keyboard's search action calls search, which records the query, swaps the history list for the
 * results, stops any preview and hands the query to the loader. onDestroyView cancels the loader
 * and releases the picker, so the fields set in onCreateView are used only between those two
 * calls.
 */
package com.aw.musicvideo.music.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.aw.musicvideo.music.adapter.SearchHistoryAdapter;
import com.aw.musicvideo.music.adapter.SongAudioAdapter;
import com.aw.musicvideo.music.loader.RemoteAudioLoader;
import com.blueart.baofu.videomaker.R;

/**
 * Searches the server's songs by words of their titles. Past queries show until a search runs;
 * a tap on one searches it again.
 */
public class SearchMusicFragment extends DetailFragment {

    private RemoteAudioLoader loader;

    private AudioPicker picker;

    private SearchHistoryAdapter historyAdapter;

    private EditText input;

    private ListView historyList;

    private ListView resultList;

    public static SearchMusicFragment newInstance() {
        return new SearchMusicFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.music_fragment_search, container, false);
        loader = new RemoteAudioLoader();
        SongAudioAdapter adapter = new SongAudioAdapter(getActivity());
        adapter.setDataSource(loader);
        // The status view follows the loader's state through changes to the adapter's data.
        adapter.registerDataSetObserver(new LoadStateObserver(view.findViewById(R.id.status), loader));
        picker = new AudioPicker(getActivity());
        picker.addAdapter(adapter);
        resultList = view.findViewById(R.id.list);
        resultList.setAdapter(adapter);
        // No header rows are added to this list, so the offset is 0.
        resultList.setOnItemClickListener(new PickClickListener(picker, adapter, 0));

        historyAdapter = new SearchHistoryAdapter(getActivity());
        historyAdapter.setItems(SearchHistory.load(getActivity()));
        historyList = view.findViewById(R.id.history);
        historyList.setAdapter(historyAdapter);
        historyList.setOnItemClickListener(new HistoryClickListener(this));

        input = view.findViewById(R.id.search_input);
        input.setOnEditorActionListener(new SearchActionListener(this));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loader.cancel();
        picker.release();
    }

    final void search(String query) {
        // Blank or space-only input returns before anything changes, so it neither enters the
        // history nor hides the history list.
        query = query.trim();
        if (query.isEmpty()) {
            return;
        }
        // The box then shows exactly what was searched; for example, "  rain " becomes "rain".
        input.setText(query);
        historyAdapter.setItems(SearchHistory.add(getActivity(), query));
        historyList.setVisibility(View.GONE);
        resultList.setVisibility(View.VISIBLE);
        // Any playing preview stops before the result rows change under it.
        picker.stopPreview();
        loader.setQuery(query);
    }

    final String getHistoryItem(int position) {
        return (String) historyAdapter.getItem(position);
    }
}
