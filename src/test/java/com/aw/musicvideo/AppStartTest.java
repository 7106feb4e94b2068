package com.aw.musicvideo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.aw.musicvideo.main.MainActivity;
import com.blueart.baofu.videomaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start: the launcher intent opens the splash, which gives the interstitial up to about
 * three seconds and then opens Home. Run alone, it is the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    @Test
    public void launcherOpensSplashThenHome() {
        MainActivity home = AppDriver.home();
        assertNotNull(home.findViewById(R.id.fl_adplaceholder));
        assertTrue(home.findViewById(R.id.hot).isShown());
        assertFalse(home.isFinishing());
    }
}
