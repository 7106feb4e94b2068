package com.aw.musicvideo.network;

import com.aw.musicvideo.util.BackgroundExecutor;
import com.prirovik.zenutilis.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * Copies a song file from the server to a local path on a background thread. The file is written
 * beside its path and renamed only when whole, so a scan of the folder never sees a part. The
 * listener hears progress and the end on the main thread, and nothing once cancelled.
 */
public class FileDownload implements Runnable {

    private final String url;

    private final File target;

    private final DownloadListener listener;

    private volatile boolean cancelled;

    public FileDownload(String url, String path, DownloadListener listener) {
        this.url = url;
        this.target = new File(path);
        this.listener = listener;
    }

    public void start() {
        BackgroundExecutor.execute(this);
    }

    public void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        File part = new File(target.getPath() + ".part");
        boolean success = false;
        try {
            target.getParentFile().mkdirs();
            HttpURLConnection connection = ApiCall.open(url);
            long total = connection.getContentLength();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int shown = -1;
                int count;
                while (!cancelled && (count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    done += count;
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (percent != shown) {
                        shown = percent;
                        post(percent, false, false);
                    }
                }
            } finally {
                connection.disconnect();
            }
            success = !cancelled && part.renameTo(target);
        } catch (Exception e) {
            LogUtil.log("Download failed: " + e);
        }
        if (!success) {
            part.delete();
        }
        post(100, true, success);
    }

    private void post(int percent, boolean finished, boolean success) {
        BackgroundExecutor.getHandler().post(new DownloadDelivery(this, percent, finished, success));
    }

    /**
     * Runs on the main thread.
     */
    void deliver(int percent, boolean finished, boolean success) {
        if (cancelled) {
            return;
        }
        if (finished) {
            listener.onDownloadDone(success);
        } else {
            listener.onProgress(percent);
        }
    }

    public interface DownloadListener {
        void onProgress(int percent);

        void onDownloadDone(boolean success);
    }
}
