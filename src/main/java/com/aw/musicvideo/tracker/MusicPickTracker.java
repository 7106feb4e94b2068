/*
 * Logs a Done-page music tap, with the caller's source sent as "from".
 */
package com.aw.musicvideo.tracker;

import com.quatatro.common.Analytics;

public final class MusicPickTracker {
    public static void track(String fromSource) {
        Analytics.logEvent("DonePage_Music_Clicked", "from", fromSource);
    }
}
