/*
 * Dispatches taps from the preview screen's main controls by view id, acting on the activity's
 * package-private fields. Delete takes two steps: the delete button only reveals the confirm
 * strip, and yes carries out the deletion. A tap on the player first dismisses that strip before
 * it toggles play and pause.
 */
package com.aw.musicvideo.preview;

import android.view.View;

import com.quatatro.common.Analytics;
import com.aw.musicvideo.db.tasks.VideoDeleteTask;
import com.aw.musicvideo.music.MusicActivity;
import com.aw.musicvideo.storage.VideoSaver;
import com.aw.musicvideo.tracker.DeleteTracker;
import com.aw.musicvideo.tracker.MusicPickTracker;
import com.blueart.baofu.videomaker.R;

class DoneActivityClickListener implements View.OnClickListener {
    final DoneActivity activity;

    DoneActivityClickListener(DoneActivity doneActivity) {
        this.activity = doneActivity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                activity.logEvent("home_photovideo_save_backclick");
                activity.finish();
                break;
            case R.id.delete:
                activity.logEvent("home_photovideo_save_deleteclick");
                // Only reveals the confirmation; nothing is deleted yet.
                activity.deleteLayout.setVisibility(View.VISIBLE);
                DeleteTracker.track(activity.fromSource);
                break;
            case R.id.share:
                activity.logEvent("home_photovideo_save_shareclick");
                activity.shareVideo();
                break;
            case R.id.player_view:
                if (activity.deleteLayout.getVisibility() == View.VISIBLE) {
                    activity.deleteLayout.setVisibility(View.GONE);
                } else {
                    // The play icon's visibility doubles as the paused flag: visible means paused,
                    // so a tap hides it and resumes, and otherwise shows it and pauses.
                    if (activity.playButton.getVisibility() == View.VISIBLE) {
                        activity.playButton.setVisibility(View.GONE);
                        activity.resumePlayback();
                    } else {
                        activity.playButton.setVisibility(View.VISIBLE);
                        activity.pausePlayback();
                    }
                }
                break;
            case R.id.no:
                activity.deleteLayout.setVisibility(View.GONE);
                break;
            case R.id.yes: {
                // Cancels any running music merge, then removes the file from storage and deletes
                // its record in a background task before closing the screen.
                activity.presenter.cancel();
                VideoSaver.delete(activity.myVideo.getVideoFilePath());
                new VideoDeleteTask(activity.myVideo).execute();
                activity.finish();
                break;
            }
            case R.id.music:
                Analytics.logEvent("home_photovideo_save_pickmusic");
                // Request code 1 is the code onActivityResult checks before applying the picked
                // track.
                MusicActivity.start(activity, 1);
                MusicPickTracker.track(activity.fromSource);
                break;
        }
    }
}
