package com.aw.musicvideo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.aw.musicvideo.main.MainActivity;
import com.blueart.baofu.videomaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start: the launcher intent opens the splash, which gives the interstitial up to about
 * three seconds and then opens Home, where the native ad's offline failure path runs. Run alone,
 * it is the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    @Test
    public void launcherOpensSplashThenHome() throws InterruptedException {
        MainActivity home = AppDriver.home();
        assertTrue(home.findViewById(R.id.hot).isShown());
        assertFalse(home.isFinishing());

        // Offline, Home's native ad fails to load (the SDK answers from its own threads, and only
        // in a fresh process): its failure path runs and the placeholder stays empty.
        for (int i = 0; i < 300 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(100);
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to load native ad"));
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.fl_adplaceholder)).getChildCount());
    }
}
