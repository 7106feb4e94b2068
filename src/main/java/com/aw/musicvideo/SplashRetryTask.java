/*
 * Runs one polling step for SplashActivity: while the ad isn't loaded it reschedules itself with
 * the next attempt number. It navigates once the ad loads or at attempt 2, so attempts 0 and 1 can
 * retry and attempt 2 always navigates.
 */
package com.aw.musicvideo;

import com.prirovik.zenad.ad.AdmobController;

class SplashRetryTask implements Runnable {
    final SplashActivity activity;
    final int attempt;

    SplashRetryTask(SplashActivity activity, int attempt) {
        this.activity = activity;
        this.attempt = attempt;
    }

    @Override
    public void run() {
        if (!AdmobController.getInstance().isLoaded() && this.attempt != 2) {
            this.activity.scheduleAdCheck(this.attempt + 1);
        } else {
            this.activity.navigateToMain();
        }
    }
}
