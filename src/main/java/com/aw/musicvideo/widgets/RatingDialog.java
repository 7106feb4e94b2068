/*
 * Builds an AlertDialog that asks for a rating. The positive button opens the store page for this
 * app's own package through MarketUtils. The negative button has no handler, so it only closes the
 * dialog.
 */
package com.aw.musicvideo.widgets;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.aw.musicvideo.util.MarketUtils;
import com.blueart.baofu.videomaker.R;
import com.prirovik.zenutilis.DialogUtils;

/**
 * Asks the user to rate the app; "Rate" opens its store page, "Later" only closes.
 */
public class RatingDialog {

    public static void show(final Activity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.rating_title)
                .setMessage(R.string.rating_message)
                .setPositiveButton(R.string.rating_rate, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MarketUtils.openAppPage(activity, activity.getPackageName());
                    }
                })
                .setNegativeButton(R.string.rating_later, null)
                .create();
        // Shown through DialogUtils rather than directly, so nothing appears when the activity is
        // finishing or the dialog is already showing.
        DialogUtils.show(dialog);
    }
}
