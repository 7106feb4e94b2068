package com.aw.musicvideo.edit.ui.util;

import android.content.res.AssetManager;

import com.aw.musicvideo.MediaStorage;
import com.aw.musicvideo.exception.FileException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files of the photo video editor.
 */
public final class VideoFileUtils {

    /**
     * A new .mp4 path in the record folder, named by the time.
     */
    public static String createOutputPath() {
        return MediaStorage.getRecordPath(MediaStorage.createTimestamp());
    }

    /**
     * Copies the asset to dest; throws FileException when it can't.
     */
    public static void copyAsset(String assetName, File dest, AssetManager assets) {
        try (InputStream in = assets.open(assetName); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            throw new FileException(e.getMessage());
        }
    }
}
