/*
 * Activity with no UI of its own: it takes a file path from the PATH extra, hands it to
 * OtherSharer to open the share chooser, and finishes at once.
 */
package com.prirovik.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prirovik.share.sharer.OtherSharer;

/**
 * Opens the system share sheet for a video file, then closes.
 */
public class ShareActivity extends Activity {

    public static void start(Context context, String path) {
        context.startActivity(new Intent(context, ShareActivity.class).putExtra("PATH", path));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new OtherSharer(this).share(getIntent().getStringExtra("PATH"));
        finish();
    }
}
