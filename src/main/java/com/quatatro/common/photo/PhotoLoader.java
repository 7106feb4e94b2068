/*
 * Loads the device's image list on a background thread and delivers it to the base loader on the
 * main thread.
 */
package com.quatatro.common.photo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.prirovik.videos.data.loader.BaseDataLoader;

import java.util.List;

/**
 * 图片加载
 */

public class PhotoLoader extends BaseDataLoader<Photo> {

    Context context;
    private Thread thread;

    public PhotoLoader(Context context) {
        this.context = context;
    }

    @Override
    protected void startLoad() {
        // While thread is set, further startLoad calls start no new query.
        if (thread == null) {
            Handler handler = new Handler(Looper.getMainLooper());
            thread = new PhotoLoadThread(this, new PhotoLoadTask(this, handler));
            thread.start();
        }
    }

    public List<Photo> getPhotos() {
        return data;
    }

}
