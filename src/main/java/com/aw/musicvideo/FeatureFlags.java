/*
 * Holds an enabled flag, and hands out the shared FeatureFlagsManager singleton as the default
 * instance.
 */
package com.aw.musicvideo;

public class FeatureFlags {
    private boolean enabled = false;

    public static FeatureFlags getDefault() {
        return FeatureFlagsManager.getInstance(MusicVideoApplication.getAppContext());
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
