/*
 * Queries the device media store for music rows and turns each usable row into a LocalAudio. A row
 * is kept only when its file path exists, can be read, is not empty, and its display name ends in
 * .mp3 or .aac. It returns null, not an empty list, when there are no rows or the query fails, so
 * callers must handle null.
 */
package com.aw.musicvideo.music.loader;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.aw.musicvideo.api.beans.Audio;
import com.aw.musicvideo.api.beans.LocalAudio;
import com.prirovik.zenutilis.exception.ExceptionReporter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LocalAudioScanner {
    /**
     * Runs on the caller's thread and blocks while the cursor is read, which is why ScanTask calls
     * it from a background thread.
     */
    public List<Audio> scanLocalAudio( Context context ) {
        List<Audio> audios = null;
        Cursor cursor = null;
        try {
            // Step 1: ContentResolver
            String[] projection = new String[]{
                    MediaStore.Audio.Media.TITLE,
                    MediaStore.Audio.Media.DURATION,
                    MediaStore.Audio.Media.ALBUM_ID,
                    MediaStore.Audio.Media.ARTIST,
                    MediaStore.Audio.Media.DATA,
                    MediaStore.Audio.Media.DISPLAY_NAME
            };
            // With the selection IS_MUSIC != ?, the argument "0" keeps only rows the media store
            // flags as music, and the rows come back ordered by TITLE_KEY.
            String[] selectionArgs = new String[]{"0"};
            ContentResolver contentResolver = context.getContentResolver();
            cursor = contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, MediaStore.Audio.Media.IS_MUSIC + " != ?", selectionArgs, MediaStore.Audio.Media.TITLE_KEY);

            // Step 2: scan
            if (cursor == null || !cursor.moveToFirst()) {
                // A null cursor and an empty result both return null here; the finally block still
                // closes a non-null cursor.
                return null;
            }

            audios = new ArrayList<>();
            do {
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                if (TextUtils.isEmpty(path)) {
                    // Inside a do-while, continue jumps to the moveToNext test, so a skipped row
                    // still moves the cursor forward.
                    continue;
                }

                File file = new File(path);
                // The media store can list files that are gone or empty, so each path is checked
                // on disk before it is used.
                if( !file.exists() || !file.canRead() || file.length() <= 0 ) {
                    // check validity of file
                    continue ;
                }

                String displayName = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME));
                // The extension filter uses the display name, not the path.
                if (!isAudioFile(displayName)) {
                    continue;
                }

                String title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
                int duration = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
                long albumId = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
                String artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));

                Uri uri = Uri.parse("content://media/external/audio/albumart");
                Uri albumUri = ContentUris.withAppendedId(uri, albumId);
                String albumArt = albumUri.toString();

                audios.add(new LocalAudio(path, title, duration, albumArt, artist));
            } while (cursor.moveToNext());
        } catch (Exception e) {
            ExceptionReporter.report(e);
            // Any failure throws away the rows collected so far and returns null, so a caller
            // never gets a partial list.
            audios = null;
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return audios;
    }


    /**
     * Check if a file is AUDIO file.
     */
    private boolean isAudioFile(String name) {
        if (TextUtils.isEmpty(name))
            return false;

        // The extension starts at the last dot, so "live.set.mp3" gives ".mp3" and a name with no
        // dot is rejected.
        int extensionStart = name.lastIndexOf(".");
        if (extensionStart < 0)
            return false;

        int nameLen = name.length();
        if (extensionStart > nameLen)
            return false;

        String extension = name.substring(extensionStart, nameLen).toLowerCase();
        if (!TextUtils.isEmpty(extension)) {
            // The extension is lowercased and always begins with its dot, so "Song.MP3" matches,
            // while "clip.m4a" and "noise.aacx" do not.
            if (extension.endsWith(".aac") || extension.equals(".mp3"))
                return true;
        }

        return false;
    }

}
