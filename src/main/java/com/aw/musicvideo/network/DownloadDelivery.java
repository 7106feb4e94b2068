package com.aw.musicvideo.network;

/**
 * Hands a download's progress or end to its listener on the main thread.
 */
class DownloadDelivery implements Runnable {

    final FileDownload download;

    final int percent;

    final boolean finished;

    final boolean success;

    DownloadDelivery(FileDownload download, int percent, boolean finished, boolean success) {
        this.download = download;
        this.percent = percent;
        this.finished = finished;
        this.success = success;
    }

    @Override
    public void run() {
        download.deliver(percent, finished, success);
    }
}
