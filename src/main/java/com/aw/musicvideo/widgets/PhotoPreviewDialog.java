/*
 * Full-screen dialog that loads a photo from a file path into its image through Glide, and closes
 * when that image is tapped.
 */
package com.aw.musicvideo.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.blueart.baofu.videomaker.R;
import com.bumptech.glide.Glide;

/**
 * Full-screen preview of one photo; a tap anywhere closes it.
 */
public class PhotoPreviewDialog extends Dialog implements View.OnClickListener {

    private ImageView imageView;

    public PhotoPreviewDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        setContentView(R.layout.widget_photo_preview_dialog);
        imageView = findViewById(R.id.image);
        imageView.setOnClickListener(this);
    }

    public void setPhotoPath(String path) {
        // Glide loads asynchronously, so the photo can appear after the dialog is already shown;
        // imageView is set in the constructor, so this works right after construction.
        Glide.with(getContext()).load(path).into(imageView);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
