/*
 * Builds two lists: the Music-folder songs from a LocalMusicLoader in a header, and the device's
 * songs from a LocalAudioLoader below them. One AudioPicker and one LoadStateObserver serve both
 * lists. The folder list loads at once; the device list loads when the permission is already
 * granted or once it is granted. The fragment listens on the Bus while its view exists, and every
 * loader, the picker and the subscription end in onDestroyView.
 */
package com.aw.musicvideo.music.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.core.content.ContextCompat;

import com.aw.musicvideo.events.Bus;
import com.aw.musicvideo.music.adapter.LocalAudioAdapter;
import com.aw.musicvideo.music.adapter.RecentAudioAdapter;
import com.aw.musicvideo.music.event.MusicEvent;
import com.aw.musicvideo.music.loader.LocalAudioLoader;
import com.aw.musicvideo.music.loader.LocalMusicLoader;
import com.aw.musicvideo.music.widgets.HeaderListView;
import com.blueart.baofu.videomaker.R;
import com.prirovik.zenutilis.AppContext;
import com.prirovik.widgets.tab.TabFragment;

/**
 * "My songs": the songs in the app's Music folder above the device's own songs. Reading the
 * device's songs needs the storage permission, which is asked for first.
 */
public class LocalFragment extends TabFragment {

    /**
     * Android 13 and later split media access, so audio needs READ_MEDIA_AUDIO there and
     * READ_EXTERNAL_STORAGE before.
     */
    private static final String PERMISSION = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE;

    private LocalMusicLoader musicLoader;

    private LocalAudioLoader audioLoader;

    private AudioPicker picker;

    public static LocalFragment newInstance() {
        return new LocalFragment();
    }

    @Override
    public String getTabTitle() {
        return AppContext.get().getString(R.string.music_tab_local);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.music_fragment_audio_list, container, false);
        // One picker for both lists, so only one preview or download runs across the whole tab.
        picker = new AudioPicker(getActivity());
        musicLoader = new LocalMusicLoader(getActivity());
        RecentAudioAdapter musicAdapter = new RecentAudioAdapter(getActivity());
        musicAdapter.setDataSource(musicLoader);
        picker.addAdapter(musicAdapter);
        audioLoader = new LocalAudioLoader(getActivity());
        LocalAudioAdapter audioAdapter = new LocalAudioAdapter(getActivity());
        audioAdapter.setDataSource(audioLoader);
        picker.addAdapter(audioAdapter);

        // The same observer sits on both adapters, so a change in either list recounts both
        // loaders.
        LoadStateObserver observer = new LoadStateObserver(view.findViewById(R.id.status), musicLoader, audioLoader);
        musicAdapter.registerDataSetObserver(observer);
        audioAdapter.registerDataSetObserver(observer);

        // The folder songs sit in a list of their own, which becomes the outer list's header.
        HeaderListView header = new HeaderListView(getActivity());
        header.setAdapter(musicAdapter);
        header.setOnItemClickListener(new PickClickListener(picker, musicAdapter, 0));
        ListView list = view.findViewById(R.id.list);
        // The header itself is not selectable; taps on its songs go through its own listener.
        list.addHeaderView(header, null, false);
        list.setAdapter(audioAdapter);
        // Offset 1 because the header view takes position 0 of the outer list, so its song
        // positions are one ahead of the adapter's.
        list.setOnItemClickListener(new PickClickListener(picker, audioAdapter, 1));

        // Registered before any load, so a MusicEvent from an opening panel is not missed.
        Bus.registerSubscriber(this);
        musicLoader.load();
        if (ContextCompat.checkSelfPermission(getActivity(), PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            audioLoader.load();
        } else {
            // The request code is not checked in the result, since this fragment asks for one
            // permission only.
            requestPermissions(new String[]{PERMISSION}, 1);
        }
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // When the permission is refused, audioLoader never loads; with no folder songs either,
        // the status shows the empty text, not an error.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && audioLoader != null) {
            audioLoader.load();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undone here, so events no longer reach a picker that has been released.
        Bus.unregisterSubscriber(this);
        musicLoader.cancel();
        audioLoader.cancel();
        picker.release();
    }

    /**
     * A panel opening over the tabs stops the preview.
     */
    public void onEventMainThread(MusicEvent event) {
        picker.stopPreview();
    }
}
