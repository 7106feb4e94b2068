/*
 * Full-screen dialog that shows recording progress as a percentage text. Its layout is set in the
 * constructor, and it starts at 0%.
 */
package com.aw.musicvideo.photo.video.widgets;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.blueart.baofu.videomaker.R;

public class RecordProgressDialog extends Dialog {
    public RecordProgressDialog(Context context) {
        super(context, R.style.FullScreenDialogStyle);
        initView();
    }

    private TextView progressText;

    private void initView(){
        setContentView(R.layout.photo_edit_video_done);
        progressText = findViewById(R.id.progress);
        setProgress(0);
    }


    /**
     * progressText is bound during construction, so this works right away; for example, 45
     * displays as 45%.
     */
    public void setProgress(int progress) {
        progressText.setText(progress + "%");
    }

}
