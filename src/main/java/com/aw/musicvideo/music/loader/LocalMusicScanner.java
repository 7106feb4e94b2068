/*
 * Walks the app's Music folder and its subfolders for paths ending in mp3, then reads each file's
 * duration with one MediaMetadataRetriever. Every file that can be read becomes a LocalAudio whose
 * title is its file name. The collected paths live in a field that scan clears first, so each call
 * starts from an empty list.
 */
package com.aw.musicvideo.music.loader;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import com.aw.musicvideo.MusicVideoApplication;
import com.aw.musicvideo.api.beans.Audio;
import com.aw.musicvideo.api.beans.LocalAudio;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocalMusicScanner {

    /**
     * Grows across the recursive scanDirectory calls; only scan clears it.
     */
    private ArrayList<String> files = new ArrayList<String>() ;
    /**
     * Paths are matched with a case-sensitive endsWith, so "a.MP3" is not picked up.
     */
    String[] extensions = new String[] { "mp3" }; //music file type

    private void scanDirectory(String path)
    {

        File home = new File(path);
        if (home.isDirectory()) {
            File[] listFiles = home.listFiles();
            // listFiles can return null when the directory cannot be read, and that directory is
            // then skipped.
            if (listFiles != null && listFiles.length > 0) {
                for (File file : listFiles) {
                    if (file.isDirectory()) {
                        scanDirectory(file.getAbsolutePath());
                    } else {
                        for (int i = 0; i < extensions.length; i++) {
                            if (file.getAbsolutePath().endsWith(extensions[i])) {
                                files.add(file.getAbsolutePath());
                            }
                        }
                    }
                }
            }
        }

        // Sorting runs after every directory, nested ones included, so the final order is by full
        // path string.
        Collections.sort(files);
    }


    public List<Audio> scan(Context context) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        files.clear() ;
        // The root is the app's internal files directory followed by "/Music/".
        scanDirectory(MusicVideoApplication.getApp().getFilesDir() + "/Music/") ;

        List<Audio> localSongs = new ArrayList<>();
        for (String path : files) {
            // A file the retriever can't read, or one without a duration, is left out.
            try {
                retriever.setDataSource(path);
                String filename = new File(path).getName();
                // The duration metadata is in milliseconds, so "215000" becomes 215 seconds.
                int duration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;
                // The title is the file name with its extension; the album art is left empty and
                // the artist is a fixed placeholder.
                LocalAudio song = new LocalAudio(path, filename, duration, "", "<unkown>");
                localSongs.add(song);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        try {
            // One retriever serves every file and is released once, after the loop.
            retriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return localSongs ;
    }
}
