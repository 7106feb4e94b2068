package com.prirovik.videos.data.loader;

import java.util.List;

/**
 * Loader that keeps the list it delivers, unless it was cancelled meanwhile.
 */
public abstract class BaseDataLoader<T> extends BaseLoader {

    protected List<T> data;

    public void setData(List<T> data) {
        if (!cancelled) {
            this.data = data;
        }
    }
}
