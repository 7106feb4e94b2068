package app.cache.memory;

/**
 * The app's one cache of frame-sized photos, an eighth of the heap.
 */
public class BitmapCache extends MemoryCache {
    private static BitmapCache instance;

    private BitmapCache() {
        super((int) (Runtime.getRuntime().maxMemory() / 8));
    }

    public static synchronized BitmapCache getInstance() {
        if (instance == null) {
            instance = new BitmapCache();
        }
        return instance;
    }
}
