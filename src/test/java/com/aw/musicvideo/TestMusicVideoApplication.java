package com.aw.musicvideo;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;

import com.aw.musicvideo.util.ReadyState;
import com.bumptech.glide.Glide;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Map;

/**
 * Robolectric picks this up in place of the app's Application, and starts each test as a device
 * starts the app: in a fresh process, so the app's singletons from an earlier test are dropped
 * (the test JVM keeps statics), and with the manifest's content providers created before
 * Application.onCreate (the Facebook SDK initialises itself in its provider), which Robolectric
 * doesn't do.
 */
public class TestMusicVideoApplication extends MusicVideoApplication {
    private static final String[][] SINGLETONS = {
            {"com.prirovik.zenad.ad.AdmobController", "instance"},
            {"com.aw.musicvideo.events.Bus", "defaultInstance"},
            {"de.greenrobot.event.EventBus", "defaultInstance"},
            {"com.aw.musicvideo.database.AppDatabaseHelper", "instance"},
            {"com.aw.musicvideo.MediaStorageManager", "instance"},
            {"com.aw.musicvideo.FeatureFlagsManager", "instance"},
            {"app.cache.memory.BitmapCache", "instance"},
            {"com.aw.musicvideo.util.ReadyState", "listener"},
    };

    @Override
    public void onCreate() {
        try {
            for (String[] singleton : SINGLETONS) {
                field(singleton[0], singleton[1]).set(null, null);
            }
            ReadyState.ready = false;
            ((Map<?, ?>) field("com.aw.musicvideo.storage.VideoDatabase", "helpers").get(null)).clear();
            // FileProvider keeps its roots, which lie in each test's own folders.
            ((Map<?, ?>) field("androidx.core.content.FileProvider", "sCache").get(null)).clear();
            Glide.tearDown();
            // Robolectric's native runtime aborts the JVM ("JniConstants: Class not found:
            // java/nio/FloatBuffer") when its JNI constants are first needed on a worker thread,
            // as when Glide fails to decode a video's thumbnail: they are set up here first.
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));

            ProviderInfo[] providers = getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo info : providers) {
                ContentProvider provider = (ContentProvider) Class.forName(info.name).newInstance();
                provider.attachInfo(this, info);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    private static Field field(String className, String name) throws ReflectiveOperationException {
        Field field = Class.forName(className).getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
