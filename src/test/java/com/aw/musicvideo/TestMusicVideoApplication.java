package com.aw.musicvideo;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;

import androidx.core.content.FileProvider;

import com.aw.musicvideo.database.AppDatabaseHelper;
import com.aw.musicvideo.events.Bus;
import com.aw.musicvideo.storage.VideoDatabase;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Map;

/**
 * Robolectric picks this up in place of the app's Application. On a device the manifest's content
 * providers are created before Application.onCreate (the Facebook SDK initialises itself in its
 * provider); Robolectric doesn't do that, so this does it first, as the device would.
 */
public class TestMusicVideoApplication extends MusicVideoApplication {
    @Override
    public void onCreate() {
        try {
            clearStatics();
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

    /**
     * Robolectric runs all tests in one process, where a device starts each app in a new one: the
     * singletons kept in static fields are cleared, so that none holds an earlier test's files or
     * subscribers.
     */
    private static void clearStatics() throws ReflectiveOperationException {
        for (Object[] holder : new Object[][]{{Bus.class, "defaultInstance"}, {AppDatabaseHelper.class, "instance"},
                {VideoDatabase.class, "helpers"}, {FileProvider.class, "sCache"}}) {
            Field field = ((Class<?>) holder[0]).getDeclaredField((String) holder[1]);
            field.setAccessible(true);
            if (field.get(null) instanceof Map) {
                ((Map<?, ?>) field.get(null)).clear();
            } else {
                field.set(null, null);
            }
        }
    }
}
