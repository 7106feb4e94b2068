package com.aw.musicvideo.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens an app's page in the store app, or on the store's web site when no store app is there.
 */
public final class MarketUtils {
    public static void openAppPage(Context context, String pkg) {
        openStore(context, pkg, "");
    }

    public static void openStore(Context context, String pkg, String referrer) {
        String query = "details?id=" + pkg + referrer;
        try {
            start(context, "market://" + query);
        } catch (ActivityNotFoundException e) {
            start(context, "https://play.google.com/store/apps/" + query);
        }
    }

    private static void start(Context context, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
