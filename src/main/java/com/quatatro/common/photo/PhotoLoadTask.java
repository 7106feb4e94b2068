/*
 * Queries the device's images on the thread it runs on, then posts the list through the handler,
 * which PhotoLoader binds to the main looper, for delivery.
 */
package com.quatatro.common.photo;

import android.os.Handler;

import java.util.ArrayList;

/**
 * 查询图片任务
 */

class PhotoLoadTask implements Runnable {

    final PhotoLoader owner;
    final Handler handler;

    PhotoLoadTask(PhotoLoader owner, Handler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void run() {
        ArrayList photos = new PhotoQuery().queryPhotos(owner.context);
        handler.post(new PhotoDeliveryTask(this, photos));
    }
}
