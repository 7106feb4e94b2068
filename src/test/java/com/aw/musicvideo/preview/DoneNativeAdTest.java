package com.aw.musicvideo.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.blueart.baofu.videomaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * Offline, Done's native ad fails to load as Home's does, and its failure path runs. The ad SDK
 * answers offline loads only in a fresh process, so this is the class's one test.
 */
@RunWith(RobolectricTestRunner.class)
public class DoneNativeAdTest {
    @Test
    public void doneAdThatFailsLeavesThePlaceholderEmpty() throws Exception {
        SavedVideos.save("Summer song");
        DoneActivity done = SavedVideos.openDone(SavedVideos.openMyVideos(), 0);
        // Home's ad fails, then Done's (the only toasts here); the SDK answers from its own threads.
        for (int i = 0; i < 300 && ShadowToast.shownToastCount() < 2; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to load native ad"));
        assertEquals(0, ((ViewGroup) done.findViewById(R.id.fl_adplaceholder)).getChildCount());
    }
}
