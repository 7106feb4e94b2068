/*
 * Full-screen dialog that shows a percentage over a transparent progress view while music
 * downloads; callers push new values through updateProgress.
 */
package com.aw.musicvideo.music.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.aw.musicvideo.widgets.prompt.LoadProgressView;
import com.blueart.baofu.videomaker.R;

public class MusicDownloadProgressDialog extends Dialog {

    private LoadProgressView progressView;

    public MusicDownloadProgressDialog(Context context) {
        super(context, R.style.FullScreenDialogStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        this.setContentView(R.layout.music_download_progress_dialog);
        // Because of this cast, the context must be an Activity; any other context throws
        // ClassCastException.
        this.setOwnerActivity((Activity) context);

        progressView = findViewById(R.id.load_progress_view);
        progressView.setProgressBackgroundColor(Color.TRANSPARENT);
        progressView.setVisibility(View.VISIBLE);

    }

    public void updateProgress(int percent) {
        // Only the text changes; for example, 42 is shown as "42%".
        progressView.setProgressText(percent + "%");
    }
}
