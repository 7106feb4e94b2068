package com.aw.musicvideo;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

/**
 * Robolectric picks this up in place of the app's Application. On a device the manifest's content
 * providers are created before Application.onCreate (the Facebook SDK initialises itself in its
 * provider); Robolectric doesn't do that, so this does it first, as the device would.
 */
public class TestMusicVideoApplication extends MusicVideoApplication {
    @Override
    public void onCreate() {
        try {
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
}
