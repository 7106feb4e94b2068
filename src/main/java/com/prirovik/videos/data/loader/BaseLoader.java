package com.prirovik.videos.data.loader;

/**
 * Starts a load and tells its listener when it starts and finishes. After cancel, a finish that
 * still arrives is dropped.
 */
public abstract class BaseLoader {

    private Listener listener;
    /**
     * Set by cancel and cleared by the next load.
     */
    protected boolean cancelled;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void load() {
        cancelled = false;
        if (listener != null) {
            listener.onLoadStarted(this);
        }
        startLoad();
    }

    public void cancel() {
        cancelled = true;
    }

    /**
     * Called by the subclass once its work is done.
     */
    public void finishLoading() {
        if (!cancelled && listener != null) {
            listener.onLoadFinished(this);
        }
    }

    protected abstract void startLoad();

    public interface Listener {
        void onLoadStarted(BaseLoader loader);

        void onLoadFinished(BaseLoader loader);

        void onLoadFailed(BaseLoader loader);
    }
}
