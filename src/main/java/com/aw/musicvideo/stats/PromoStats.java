/*
 * Logs the home promo tap as one Analytics event.
 */
package com.aw.musicvideo.stats;

import com.quatatro.common.Analytics;

public final class PromoStats {
    public static void adClicked() {
        Analytics.logEvent("Home_Promo_Clicked");
    }
}
