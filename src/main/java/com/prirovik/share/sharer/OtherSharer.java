package com.prirovik.share.sharer;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.blueart.baofu.videomaker.R;
import com.prirovik.zenutilis.ToastUtils;

import java.io.File;

/**
 * Sends a video file through the system share sheet. The file goes out as a content URI of the
 * app's FileProvider, readable by the receiving app.
 */
public class OtherSharer {
    protected final Activity activity;

    public OtherSharer(Activity activity) {
        this.activity = activity;
    }

    public void share(String path) {
        activity.startActivity(Intent.createChooser(createIntent(path), activity.getString(R.string.share_title)));
    }

    /**
     * Sends the video straight to the app of that package; a message tells when it is missing.
     */
    protected void shareTo(String path, String packageName) {
        Intent intent = createIntent(path).setPackage(packageName);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(R.string.share_app_missing);
        }
    }

    private Intent createIntent(String path) {
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(path));
        return new Intent(Intent.ACTION_SEND)
                .setType("video/mp4")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
