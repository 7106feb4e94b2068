/*
 * Resolves and creates the app's folders: under DCIM/MusicVideo on mounted external storage, or
 * under the cache directory for audio and as a fallback for recordings. Each path getter creates
 * its folder as a side effect. Subfolders, but not the root, get a .nomedia file so the media
 * scanner skips them. getMediaSubdir is the core that the other helpers build on.
 */
package com.aw.musicvideo;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.aw.musicvideo.exception.FileException;
import com.aw.musicvideo.util.NameEncoder;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MediaStorage {
    // Media
    private static final String DIR_APP_MEDIA = "MusicVideo";
    private static final String DIR_MEDIA_RECORD_THUMBS = "recordThumb";

    /**
     * Creation failure is printed and swallowed; an existing file is left as is, since
     * createNewFile just returns false then.
     */
    public static void createNoMediaFile(File folder) {
        try {
            File noMedia = new File(folder, ".nomedia");
            noMedia.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String getRecordThumbPath() {
        return getMediaSubdir(DIR_MEDIA_RECORD_THUMBS).getAbsolutePath();
    }

    public static File getMediaRootDir() {
        // The null cast makes the varargs array itself null, so no subfolders are added and no
        // .nomedia file is written in the root.
        return getMediaSubdir((String[])null);
    }

    public static MediaStorage getDefault() {
        return MediaStorageManager.getInstance(MusicVideoApplication.getAppContext());
    }

    public static String createTimestamp() {
        // Uses the default locale and time zone; the millisecond field keeps names from calls in
        // different milliseconds distinct.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH_mm_ss_SSS");
        return format.format(new Date());
    }

    public static String encodeName(String name) {
        return NameEncoder.encode(name);
    }

    public static File getRecordDir(String fileName) {
        File folder = getMediaSubdir(new String[]{"record", fileName});
        // If the DCIM folder could not be created, the recording goes to record/<fileName> under
        // the external cache instead; an empty fileName stops at record.
        if (folder == null || !folder.exists()) {
            folder = new File(MusicVideoApplication.getAppContext().getExternalCacheDir(), "record");
            if (!TextUtils.isEmpty(fileName)) {
                folder = new File(folder, fileName);
            }

            folder.mkdirs();
        }

        return folder;
    }

    public static String getRecordPath(String fileName) {
        File recordDir = getRecordDir(fileName);
        // Example: fileName "clip" gives <recordDir>/clip.record.mp4, where recordDir ends in
        // record/clip.
        return recordDir + File.separator + fileName + ".record" + ".mp4";
    }

    public static String getAudioPath() {
        return getCacheSubdir("audio").getAbsolutePath();
    }

    public static File getCacheSubdir(String name) {
        Context context = MusicVideoApplication.getAppContext();
        File externalCacheDir = context.getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is unavailable, so the internal
        // cache is used then.
        File cacheDir = externalCacheDir == null ? context.getCacheDir() : externalCacheDir;
        File file = new File(cacheDir, name);
        file.mkdirs();
        return file;
    }

    public static File getMediaSubdir(String... subDirs) {
        String state = Environment.getExternalStorageState();
        boolean mounted = TextUtils.equals(state, Environment.MEDIA_MOUNTED);
        if (mounted) {
            File root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            File folder = new File(root, DIR_APP_MEDIA);
            // Null or empty entries are skipped, so ("record", "") resolves to
            // DCIM/MusicVideo/record.
            if (subDirs != null) {
                for (int i = 0; i < subDirs.length; i++) {
                    String sub = subDirs[i];
                    if (!TextUtils.isEmpty(sub)) {
                        folder = new File(folder, sub);
                        folder.mkdirs();
                    }
                }
            }

            // Covers the no-subfolder case, where the loop created nothing.
            folder.mkdirs();
            if (subDirs != null) {
                createNoMediaFile(folder);
            }

            return folder;
        } else {
            throw new FileException("sdcard not ready.");
        }
    }
}
