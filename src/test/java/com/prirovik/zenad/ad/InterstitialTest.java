/*
 * Tests the app's interstitial handling with InterstitialAd's isLoaded and show replaced by a
 * shadow, since no ad network is reachable. The shadow's static loadedUnit picks the one unit that
 * reports a loaded ad, and shown records each show call, so noAdLoaded resets both before every
 * test. One test reads the AdLog failures after Home opens. The other two drive Home through stop
 * and start by hand and check whether LoadingAdActivity is started.
 */
package com.prirovik.zenad.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Instrumentation;
import android.content.Intent;

import androidx.test.platform.app.InstrumentationRegistry;

import com.aw.musicvideo.AppDriver;
import com.aw.musicvideo.main.MainActivity;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Interstitials: units are tried in the order they were added, and an ad that is loaded when the
 * app comes back to the foreground is shown behind LoadingAdActivity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = InterstitialTest.ShadowInterstitialAd.class)
public class InterstitialTest {
    /** The ad network can't be reached here; a test sets whether the SDK holds a loaded ad. */
    @Implements(InterstitialAd.class)
    public static class ShadowInterstitialAd {
        static String loadedUnit;
        /**
         * Unit ids in the order show was called; static, so it outlives a test unless cleared.
         */
        static List<String> shown = new ArrayList<>();
        @RealObject
        InterstitialAd real;

        @Implementation
        protected boolean isLoaded() {
            // With loadedUnit null, equals is false for any unit id, so no ad counts as loaded.
            return real.getAdUnitId().equals(loadedUnit);
        }

        @Implementation
        protected void show() {
            shown.add(real.getAdUnitId());
        }
    }

    /**
     * Statics survive between tests in the same JVM, so each test starts with no loaded ad and
     * nothing shown.
     */
    @Before
    public void noAdLoaded() {
        ShadowInterstitialAd.loadedUnit = null;
        ShadowInterstitialAd.shown.clear();
    }

    @Test
    public void failedUnitsFallBackInOrder() throws InterruptedException {
        AppDriver.home();
        List<String> failed = new ArrayList<>();
        // Polls for up to 300 rounds of 100 ms, about 30 s, until two failures are logged.
        for (int i = 0; i < 300 && failed.size() < 2; i++) {
            Thread.sleep(100);
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
            // The list is rebuilt from the whole log each round, so a failure logged earlier isn't
            // counted twice.
            failed.clear();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdLog")) {
                if (item.msg.startsWith("AdmobController: onAdFailedToLoad = ")) {
                    // "AdmobController: onAdFailedToLoad = X" splits on spaces into four parts,
                    // and part 3 is X, the unit id.
                    failed.add(item.msg.split(" ")[3]);
                }
            }
        }
        assertEquals(Arrays.asList("YOUR_AD_UNIT_ID_1", "YOUR_AD_UNIT_ID_2"), failed);
    }

    @Test
    public void loadedAdShowsWhenTheAppReturns() {
        MainActivity home = AppDriver.home();
        ShadowInterstitialAd.loadedUnit = "YOUR_AD_UNIT_ID_2";
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();

        // Home goes to the background, then comes back.
        ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo(
                RuntimeEnvironment.getApplication().getPackageName(), android.os.Process.myPid(), null);
        // The only process listed is the app's own, marked cached, so it reads as being in the
        // background.
        background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) home.getSystemService(Activity.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(background));
        // Pause, stop, restart, start is the order a device uses when an activity leaves the
        // screen and comes back.
        instrumentation.callActivityOnPause(home);
        instrumentation.callActivityOnStop(home);
        instrumentation.callActivityOnRestart(home);
        instrumentation.callActivityOnStart(home);

        Intent loading = shadowOf(home).getNextStartedActivity();
        assertEquals(LoadingAdActivity.class.getName(), loading.getComponent().getClassName());
        assertEquals(1200L, loading.getLongExtra("duration", 0));
        Activity cover = AppDriver.start(loading);
        assertEquals(Collections.singletonList("YOUR_AD_UNIT_ID_2"), ShadowInterstitialAd.shown);
        // Idling the 1200 ms that the intent's duration extra asks for is enough for the cover to
        // finish.
        ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS);
        assertTrue(cover.isFinishing());
    }

    @Test
    public void promoClickSkipsTheAdOnReturn() {
        MainActivity home = AppDriver.home();
        ShadowInterstitialAd.loadedUnit = "YOUR_AD_UNIT_ID_2";
        // Called before the stop, so the stop and start that follow start no activity.
        AdmobController.getInstance().skipNextStop();
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnStop(home);
        instrumentation.callActivityOnStart(home);
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
