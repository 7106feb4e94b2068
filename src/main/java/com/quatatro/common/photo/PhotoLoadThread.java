/*
 * A thread that runs the given task and keeps a reference to its loader.
 */
package com.quatatro.common.photo;

/**
 * 加载图片信息的线程
 */

class PhotoLoadThread extends Thread {

    final PhotoLoader owner;

    PhotoLoadThread(PhotoLoader owner, Runnable target) {
        super(target);
        this.owner = owner;
    }
}
