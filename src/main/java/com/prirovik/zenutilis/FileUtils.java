package com.prirovik.zenutilis;

import java.io.File;

public final class FileUtils {
    /**
     * Deletes everything under the directory, and the directory itself when deleteSelf is set.
     */
    public static void clearDirectory(String path, boolean deleteSelf) {
        File dir = new File(path);
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    clearDirectory(child.getAbsolutePath(), true);
                } else {
                    child.delete();
                }
            }
        }
        if (deleteSelf) {
            dir.delete();
        }
    }
}
