package app.cache.memory;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Bitmaps by key, up to a number of bytes; the least recently used go first. Evicted bitmaps are
 * not recycled, since a drawing thread may still hold them.
 */
public class MemoryCache extends LruCache<String, Bitmap> {

    public MemoryCache(int maxBytes) {
        super(maxBytes);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getByteCount();
    }
}
