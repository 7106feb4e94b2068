/*
 * Logs a Done-page delete tap, with the caller's source sent as "from".
 */
package com.aw.musicvideo.tracker;

import com.quatatro.common.Analytics;

public final class DeleteTracker {
    public static void track(String fromSource) {
        Analytics.logEvent("DonePage_Delete_Clicked", "from", fromSource);
    }
}
