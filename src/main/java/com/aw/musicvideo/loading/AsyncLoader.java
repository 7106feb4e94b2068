package com.aw.musicvideo.loading;

import android.widget.BaseAdapter;

import com.aw.musicvideo.network.ApiCall;
import com.aw.musicvideo.network.ApiRequest;
import com.aw.musicvideo.network.ApiResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Items loaded in the background for the adapters registered on it. The default start() fetches
 * the list at the cache key, which is the request's URL; local loaders override start().
 * Every change of items or state is told to the adapters.
 */
public abstract class AsyncLoader<T> implements ApiCall.ApiListener {

    private final List<T> items = new ArrayList<>();

    private final List<BaseAdapter> adapters = new ArrayList<>();

    private ApiRequest request;

    private boolean loading;

    private String error;

    protected abstract ApiRequest createRequest(String url, ApiCall.ApiListener listener);

    protected abstract String getCacheKey();

    /**
     * Starts loading unless a load is already running.
     */
    public void load() {
        if (loading) {
            return;
        }
        loading = true;
        error = null;
        notifyAdapters();
        start();
    }

    protected void start() {
        request = createRequest(getCacheKey(), this);
        request.execute();
    }

    public void cancel() {
        if (request != null) {
            request.cancel();
            request = null;
        }
        loading = false;
    }

    /**
     * Drops the items and loads them again.
     */
    protected void reload() {
        cancel();
        items.clear();
        load();
    }

    /**
     * Null adds nothing.
     */
    public void deliverItems(List<T> list) {
        if (list != null) {
            items.addAll(list);
        }
        notifyAdapters();
    }

    protected void deliverError(String message) {
        error = message;
        notifyAdapters();
    }

    public void finishLoading() {
        loading = false;
        notifyAdapters();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(ApiCall call, ApiResponse response) {
        if (response.isSuccessful()) {
            deliverItems((List<T>) response.getData());
        } else {
            deliverError(response.getMessage());
        }
        finishLoading();
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * The reason the last load failed, or null.
     */
    public String getError() {
        return error;
    }

    public int size() {
        return items.size();
    }

    public T get(int position) {
        return items.get(position);
    }

    public void registerAdapter(BaseAdapter adapter) {
        adapters.add(adapter);
        adapter.notifyDataSetChanged();
    }

    private void notifyAdapters() {
        for (BaseAdapter adapter : adapters) {
            adapter.notifyDataSetChanged();
        }
    }
}
