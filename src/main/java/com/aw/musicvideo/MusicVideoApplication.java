/*
 * Application subclass that starts the app's shared services once per process in onCreate, and
 * exposes itself through a static instance for code that has no Context. attachBaseContext
 * installs MultiDex before anything else runs. onCreate then sets instance before the other
 * initializers, because SdkInitializer and getAppContext reach the application through it. The
 * crash handler is registered before the event bus, database and third-party SDKs start.
 */
package com.aw.musicvideo;

import android.content.Context;
import android.provider.Settings;

import androidx.multidex.MultiDex;

import com.quatatro.common.Analytics;
import com.aw.musicvideo.database.DatabaseHelper;
import com.aw.musicvideo.events.Bus;
import com.aw.musicvideo.util.BackgroundExecutor;
import com.aw.musicvideo.util.ReadyState;
import com.blueart.baofu.videomaker.R;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.MobileAds;
import com.prirovik.zenutilis.AppConfig;
import com.prirovik.zenutilis.BaseApplication;
import com.prirovik.zenutilis.exception.ExceptionReporter;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class MusicVideoApplication extends BaseApplication {
    public static String publicKey = "YOUR_BASE64_PUBLIC_KEY";
    public static MusicVideoApplication instance;
    private static String androidId;

    public static String getAndroidId() {
        // The value is read once and cached, the fallback included. Before onCreate, the null
        // instance throws inside the try, and the fallback then stays for the rest of the process.
        if (androidId == null) {
            try {
                androidId = Settings.Secure.getString(getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
                if (androidId == null) {
                    androidId = "0000000000000000";
                }
            } catch (Exception e) {
                androidId = "0000000000000000";
            }
        }

        return androidId;
    }

    public static MusicVideoApplication getApp() {
        return getInstance();
    }

    public static Context getAppContext() {
        return MusicVideoApplication.getApp().getApplicationContext();
    }

    public static MusicVideoApplication getInstance() {
        return instance;
    }

    private void initComponents() {
        // Must come first: getApp and getAppContext return null until this runs.
        instance = this;

        AppConfig.init(getPackageName(), true);

        AppEventsLogger.activateApp(this);
        MobileAds.initialize(this, getString(R.string.admob_id));

        BackgroundExecutor.init();

        // Init Crash Logger
        ExceptionReporter.setHandler(new CrashLogger());

        // Init Bus
        initBus();
        DatabaseHelper.getInstance();

        // Init 3rd party SDKs
        SdkInitializer.initAll();
        ReadyState.init();
        Analytics.init(this);

        initFonts();
    }

    private void initBus() {
        Bus.createDefaultInstance();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so classes in secondary dex files can
        // load.
        MultiDex.install(this);
    }

    protected void initFonts() {
        CalligraphyConfig.Builder fontFactory = new CalligraphyConfig.Builder();
        fontFactory.setDefaultFontPath("fonts/Lato-Regular.ttf");
        fontFactory.setFontAttrId(R.attr.fontPath);
        // Views without their own fontPath attribute use this default font asset.
        CalligraphyConfig.initDefault(fontFactory.build());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initComponents();
    }
}
