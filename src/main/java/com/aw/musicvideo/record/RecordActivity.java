package com.aw.musicvideo.record;

import android.app.Activity;
import android.content.Intent;

import com.aw.musicvideo.api.beans.Audio;
import com.quatatro.common.BaseAppCompatActivity;

/**
 * Shoots a video with the camera, optionally to a song picked first.
 */
public class RecordActivity extends BaseAppCompatActivity {

    public static void start(Activity activity) {
        start(activity, null);
    }

    public static void start(Activity activity, Audio audio) {
        activity.startActivity(new Intent(activity, RecordActivity.class).putExtra("MUSIC", audio));
    }
}
