/*
 * The camera permission request in onCreate leads to openCamera, and the preview starts once both
 * the camera and the surface holder exist, in whichever order they arrive. The record button flips
 * between startRecording and stopRecording, and recorder is non-null exactly while recording.
 * Stopping either hands the clip straight to onMergeDone or, when a song was given, to a
 * DefaultVideoMerger built with this activity as its MergeCallback, whose showMergeProgress and
 * onMergeDone are implemented here. Success saves the video and moves on to DoneActivity; failure
 * gives the button back for another take.
 */
package com.aw.musicvideo.record;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.aw.musicvideo.MediaStorage;
import com.aw.musicvideo.api.beans.Audio;
import com.aw.musicvideo.api.beans.MyVideo;
import com.aw.musicvideo.player.FilePlayer;
import com.aw.musicvideo.preview.DoneActivity;
import com.aw.musicvideo.preview.callback.MergeCallback;
import com.aw.musicvideo.preview.merge.DefaultVideoMerger;
import com.aw.musicvideo.storage.VideoSaver;
import com.blueart.baofu.videomaker.R;
import com.prirovik.zenutilis.ToastUtils;
import com.prirovik.zenutilis.exception.ExceptionReporter;
import com.quatatro.common.BaseAppCompatActivity;

import java.io.IOException;

/**
 * Shoots a video with the camera, optionally to a song picked first: the song plays while
 * recording and is merged into the clip, which is then saved and opened on Done.
 */
public class RecordActivity extends BaseAppCompatActivity implements MergeCallback, SurfaceHolder.Callback {
    /**
     * Null when the screen was started without a song; in that case no music plays and no merge
     * runs.
     */
    private Audio audio;
    private Camera camera;
    /**
     * Set by a successful start and cleared by stop or by a failed start; toggleRecording uses it
     * to pick the direction.
     */
    MediaRecorder recorder;
    private FilePlayer songPlayer;
    private SurfaceHolder holder;
    private TextView recordButton;
    /**
     * A new timestamped file each time recording starts; stopRecording wraps it in the MyVideo it
     * hands on.
     */
    String path;

    public static void start(Activity activity) {
        start(activity, null);
    }

    public static void start(Activity activity, Audio audio) {
        activity.startActivity(new Intent(activity, RecordActivity.class).putExtra("MUSIC", audio));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        audio = (Audio) getIntent().getSerializableExtra("MUSIC");
        recordButton = findViewById(R.id.record);
        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleRecording();
            }
        });
        ((SurfaceView) findViewById(R.id.camera_preview)).getHolder().addCallback(this);
        requestPermission(Manifest.permission.CAMERA, new PermissionCallback() {
            @Override
            public void onDenied() {
                leaveCameraDenied();
            }

            @Override
            public void onGranted() {
                openCamera();
            }

            @Override
            public void onRationale() {
                requestPermissions(Manifest.permission.CAMERA);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The base calls onDenied only when no rationale is due; a first refusal leaves as well.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED && !isFinishing()) {
            leaveCameraDenied();
        }
    }

    private void leaveCameraDenied() {
        ToastUtils.show(R.string.record_camera_denied);
        finish();
    }

    /**
     * Camera.open() opens the first back-facing camera and returns null when there is none, which
     * leaves toggleRecording doing nothing.
     */
    final void openCamera() {
        camera = Camera.open();
        startPreview();
    }

    /**
     * Called from both openCamera and surfaceCreated, so the null check lets whichever comes
     * second start the preview.
     */
    private void startPreview() {
        if (camera == null || holder == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            ExceptionReporter.report(e);
        }
    }

    final void toggleRecording() {
        if (camera == null) {
            return;
        }
        if (recorder == null) {
            startRecording();
        } else {
            stopRecording();
        }
    }

    private void startRecording() {
        path = MediaStorage.getRecordPath(MediaStorage.createTimestamp());
        // The camera must be unlocked before MediaRecorder can use it; releaseRecorder locks it
        // again.
        camera.unlock();
        recorder = new MediaRecorder();
        recorder.setCamera(camera);
        // MediaRecorder needs the source before the output format, and the format before the
        // encoder and file; another order throws IllegalStateException.
        recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        recorder.setOutputFile(path);
        if (holder != null) {
            recorder.setPreviewDisplay(holder.getSurface());
        }
        try {
            recorder.prepare();
            recorder.start();
        } catch (IOException e) {
            ExceptionReporter.report(e);
            ToastUtils.show(R.string.record_failed);
            // Releasing and nulling the recorder lets the next tap try a fresh start and gives the
            // camera back to the preview.
            releaseRecorder();
            return;
        }
        // The song starts only after recording is running, so a failed start plays nothing.
        if (audio != null) {
            songPlayer = new FilePlayer(audio.getDownloadPath());
            songPlayer.play();
        }
        recordButton.setText(R.string.record_stop);
    }

    private void stopRecording() {
        recorder.stop();
        releaseRecorder();
        // Stays disabled until onMergeDone reports a failure, so no second take can start while a
        // merge is under way.
        recordButton.setEnabled(false);
        MyVideo video = new MyVideo();
        video.setVideoFilePath(path);
        if (audio == null) {
            // Without a song the raw clip counts as a successful merge.
            onMergeDone(true, video);
        } else {
            songPlayer.release();
            songPlayer = null;
            new DefaultVideoMerger(this).replaceMusic(audio, video);
        }
    }

    /**
     * The recorder is released before camera.lock, so the camera goes back to this activity only
     * once the recorder has let go of it.
     */
    private void releaseRecorder() {
        recorder.release();
        recorder = null;
        camera.lock();
    }

    @Override
    public void showMergeProgress() {
        recordButton.setText(R.string.record_merging);
    }

    @Override
    public void onMergeDone(boolean success, MyVideo video) {
        // Success saves the record and replaces this screen with Done; failure resets the button
        // to its start label.
        if (success) {
            VideoSaver.save(this, video);
            DoneActivity.start(this, video, "FROM_RECORD");
            finish();
        } else {
            ToastUtils.show(R.string.record_failed);
            recordButton.setEnabled(true);
            recordButton.setText(R.string.record_start);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Kept for the preview and as the recorder's preview surface; cleared again when the
        // surface is destroyed.
        this.holder = holder;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        this.holder = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A take still running is stopped and released before the camera, for the same unlock and
        // lock order as a normal stop.
        if (recorder != null) {
            recorder.stop();
            releaseRecorder();
        }
        if (songPlayer != null) {
            songPlayer.release();
        }
        if (camera != null) {
            camera.release();
        }
    }
}
