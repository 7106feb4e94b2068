/*
 * Runs on the handler's thread to end the loader's loading state and then hand it the queried
 * photos, in that order.
 */
package com.quatatro.common.photo;

import java.util.ArrayList;

/**
 * 发布图片数据
 */

class PhotoDeliveryTask implements Runnable {

    final PhotoLoadTask task;
    final ArrayList photos;

    PhotoDeliveryTask(PhotoLoadTask task, ArrayList photos) {
        this.task = task;
        this.photos = photos;
    }

    @Override
    public void run() {
        task.owner.finishLoading();
        task.owner.setData(photos);
    }
}
