/*
 * Finishes the covering ad activity when the posted delay runs out.
 */
package com.prirovik.zenad.ad;

class FinishActivityRunnable implements Runnable {
    final LoadingAdActivity activity;

    FinishActivityRunnable(LoadingAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
