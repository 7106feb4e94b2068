/*
 * Drives both the live preview and the final render of a photo slideshow. The photos are turned
 * into slide segments through a TransitionModel and the chosen Transition. For preview, a
 * MockBitmapRecorder plays the segments at 60 fps, kept in step with the audio player and with the
 * panel's play button and photo-list scroll. For the final video, a BitmapVideoEncoder renders the
 * same segments at 30 fps into a new output file. computeSize must run before createRecorder,
 * because the recorder bitmap takes videoWidth and videoHeight. When a merge finishes, onMergeDone
 * saves the video with the encoded duration and opens the done screen.
 */
package com.aw.musicvideo.edit.ui.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import media.slideshow.render.core.AnimationBase;
import media.slideshow.render.core.BitmapVideoEncoder;
import app.cache.animation.AnimationLoader;

import com.quatatro.common.photo.Photo;
import com.aw.musicvideo.api.beans.Audio;
import com.aw.musicvideo.api.beans.LocalAudio;
import com.aw.musicvideo.api.beans.MyVideo;
import com.aw.musicvideo.photovideo.recorder.BitmapMemoryCache;
import com.aw.musicvideo.edit.ui.event.FinishActivityEvent;
import com.aw.musicvideo.photovideo.transition.ShuffleTransition;
import com.aw.musicvideo.photovideo.transition.Transition;
import com.aw.musicvideo.photovideo.transition.TransitionFactory;
import com.aw.musicvideo.edit.ui.util.VideoFileUtils;
import com.aw.musicvideo.photo.video.views.PhotoVideoActivity;
import com.aw.musicvideo.photo.video.views.PhotoVideoView;
import com.aw.musicvideo.photo.video.views.VideoRecordView;
import com.aw.musicvideo.preview.DoneActivity;
import com.aw.musicvideo.preview.callback.MergeCallback;
import com.aw.musicvideo.preview.merge.DefaultVideoMerger;
import com.aw.musicvideo.preview.merge.VideoMerger;
import com.aw.musicvideo.util.BackgroundExecutor;
import com.aw.musicvideo.storage.VideoSaver;
import com.blueart.baofu.videomaker.R;
import com.prirovik.videorecorder.bitmaprecorder.mock.MockBitmapRecorder;
import com.prirovik.zenutilis.ScreenUtils;
import com.prirovik.zenutilis.ToastUtils;

import java.io.File;
import java.util.List;

public class PhotoVideoComposer implements PhotoVideoPresenter, PhotoVideoView, MergeCallback {
    private TransitionModel slideshow; //视频合成主要靠这个对象
    AudioPlayerControl player;   //用于音乐播放控制
    /**
     * Merger created with this composer as its MergeCallback, so merge results come back through
     * onMergeDone.
     */
    VideoMerger previewHelper;
    PhotoVideoActivity activity;
    VideoRecordView panel;
    /**
     * The width passed to the constructor. computeSize overwrites videoWidth and videoHeight on
     * every layout change, but it always caps the size using this original value.
     */
    private int requestedWidth;
    private int requestedHeight;
    private int videoWidth;
    private int videoHeight;
    List<Photo> photos;
    /**
     * Total animation length in milliseconds, set only by startEncoding. It is 0 until encoding
     * has started once.
     */
    private int durationMs;
    float ratio;
    /**
     * Set in init so that only the first onResume starts playback.
     */
    private boolean resumePending;
    /**
     * Preview-only recorder. applyLayout replaces it with a new instance sized to the new layout.
     */
    private MockBitmapRecorder recorder;
    private BitmapMemoryCache bitmapCache;
    private int layoutMode;
    private float aspectRatio;
    private OnSizeChangedListener sizeListener;
    private int transitionType;
    /**
     * Playback position saved by onPausedRecording. applyLayout uses it to resume the rebuilt
     * preview at the same point.
     */
    private int seekPosition;
    /**
     * Final-video encoder. startEncoding checks it to avoid starting a second render while one is
     * running.
     */
    private BitmapVideoEncoder encoder;
    String videoPath;
    /**
     * One tenth of durationMs, set by showMergeProgress. For example, 12000 ms gives 1200.
     */
    int progressStep;
    long startTime;

    /**
     * Sizes are resolved before init runs, so the preview recorder created in init already uses
     * the layout-adjusted dimensions.
     */
    public PhotoVideoComposer(PhotoVideoActivity activity, int videoWidth, int videoHeight, List<Photo> photos, int layoutMode, float aspectRatio, OnSizeChangedListener sizeListener) {
        this.activity = activity;
        this.panel = activity;
        this.requestedWidth = videoWidth;
        this.requestedHeight = videoHeight;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.photos = photos;
        // The cache limit is a tenth of Runtime.maxMemory(), so it grows with the device's heap
        // ceiling.
        this.bitmapCache = new BitmapMemoryCache((int) (Runtime.getRuntime().maxMemory() * 0.1D));
        this.layoutMode = layoutMode;
        this.aspectRatio = aspectRatio;
        this.sizeListener = sizeListener;
        this.computeSize(aspectRatio);
        this.init();
    }

    @Override
    public void onPausedRecording(){
        this.pauseAll();
        // Saved after pausing so the position reflects where the recorder actually stopped.
        this.seekPosition = this.recorder.getPosition();
    }

    @Override
    public void togglePlayback() {
        // A visible play button resumes playback; any other state pauses.
        if(panel.getPlayButtonVisibility() == View.VISIBLE) {
            restoreFromRecord();
        } else {
            pauseAll();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The audio player sees every result first, for example a picked song, before the request
        // code is matched here.
        this.player.onActivityResult(requestCode, resultCode, data);
        switch(requestCode) {
            // Request 1 restarts the preview from the start, but only when audio is set.
            case 1:
                this.onPreviewReady();
                break;
            // Request 2 rebuilds the segments with the stored transitionType and then resumes or
            // restarts playback.
            case 2:
                Transition transition = TransitionFactory.createTransition(this.transitionType);
                // ShuffleTransition builds no animation (its buildTransition returns null), so the
                // model gets only the photos.
                if(transition instanceof ShuffleTransition) {
                    this.slideshow.buildSegments(this.photos);
                } else {
                    this.slideshow.buildSegments(transition, this.photos);
                }

                this.restoreFromRecord();
        }

    }

    @Override
    public void onDestroy() {
        // The audio is released first, then the recorder is stopped only if it was started.
        this.player.release();
        this.pauseRecorder();
    }

    @Override
    public void onResume() {
        if(this.resumePending) {
            this.resumePending = false;
            // Playback starts 150 ms after the first resume. The flag was cleared above, so later
            // resumes do not post again.
            BackgroundExecutor.getHandler().postDelayed(new RestartPlaybackTask(this), 150L);
        }
    }

    //从指定位置开始预览播放
    private void playFrom(int start) {
        // Any running recorder is stopped before a new AnimationBase is attached. The recorder and
        // the animation are linked in both directions, then loaded with the current segments.
        this.pauseRecorder();
        AnimationBase animation = new AnimationBase();
        animation.setRecorder(this.recorder);
        this.recorder.setAnimation(animation);
        animation.setSlides(this.slideshow.getSegments());
        this.player.play();
        this.recorder.start();

        // For a nonzero start, audio and recorder seek to the same millisecond and the photo list
        // scrolls only for the rest. For example, a 12000 ms animation started at 4000 scrolls for
        // 8000 ms. From 0, the scroll is reset and runs the full duration.
        if(start != 0) {
            this.player.seekTo(start);
            this.recorder.seekTo(start);
            this.panel.startPhotoListScroll(this.recorder.getAnimation().getDuration() - start);
        } else {
            this.panel.resetPhotoListScroll(0);
            this.panel.startPhotoListScroll(this.recorder.getAnimation().getDuration());
        }

    }

    private void init() {
        this.slideshow = new DefaultTransitionModel(this.photos);
        // Type 6 maps to ShuffleTransition in TransitionFactory, so the first segments are built
        // from the photos alone.
        this.transitionType = 6;
        this.player = new AudioPlayerPresenter(this);
        // The default track is copied from assets into the cache directory on first use.
        this.player.setAudio(this.getAudioFile("default.mp3")); //默认背景音乐
        this.previewHelper = new DefaultVideoMerger(this);
        this.createRecorder();
        this.resumePending = true;
    }

    private void pauseAll() {
        // A visible play button is what togglePlayback reads as the paused state, so it is shown
        // before anything is paused.
        this.panel.setPlayButtonVisibility(View.VISIBLE);
        this.panel.cancelPhotoListScroll();
        this.recorder.pause();
        this.player.pause();
    }

    //有音乐时从头重新播放
    private void onPreviewReady() {
        if(this.player.getAudio() != null) {
            this.restartPlayback();
            this.player.play();
        }

    }

    //继续或重新开始播放
    private void restoreFromRecord() {
        this.panel.setPlayButtonVisibility(View.GONE);
        // A started recorder keeps its position, so it resumes there and the scroll covers the
        // remaining time. Otherwise the preview plays from 0. In both branches the audio player is
        // told to play.
        if(this.recorder.isStarted()) {  //录制器是否已启动
            int millis = this.recorder.getPosition();  //获取播放位置
            this.recorder.resume();
            this.panel.startPhotoListScroll(this.recorder.getAnimation().getDuration() - millis);
        } else {
            this.restartPlayback();
        }

        this.player.play();
    }

    final void scheduleProgressUpdate() {
        // Posts a ProgressTicker after 100 ms. showMergeProgress calls this once merge progress
        // begins.
        BackgroundExecutor.getHandler().postDelayed(new ProgressTicker(this), 100L);
    }

    //从头开始播放
    final void restartPlayback() {
        this.playFrom(0);
    }

    //若已启动则停止录制器
    private void pauseRecorder() {
        // The check is needed because stop is only called on a recorder that has been started.
        if(this.recorder.isStarted()) {
            this.recorder.stop(true);
        }

    }

    @Override
    public void startEncoding(int testVideoFrameRate) {
        // A new render starts only when no encoder exists or the previous one is no longer
        // started. Preview audio and animation are paused first.
        if(this.encoder == null || !this.encoder.isStarted()) {
            this.pauseAll();
            this.videoPath = VideoFileUtils.createOutputPath();
            // 高度取整到 10 的倍数
            int videoHeight10 = this.videoHeight / 10 * 10;
            Bitmap bitmap = Bitmap.createBitmap(this.videoWidth, videoHeight10, Bitmap.Config.ARGB_8888);
            // The last argument scales with pixel count. For example, 720 × 1280 × 16 =
            // 14,745,600.
            this.encoder = new BitmapVideoEncoder(this.videoPath, bitmap, 30, this.videoWidth * videoHeight10 * 16);
            this.encoder.setListener(new RecorderResultCallback(this));
            // Encoding uses an AnimationLoader, a kind of AnimationBase, in place of the preview's
            // AnimationBase, and is fed the same segments.
            AnimationBase animation = new AnimationLoader();
            animation.setRecorder(this.encoder);
            this.encoder.setAnimation(animation);
            animation.setSlides(this.slideshow.getSegments());
            // This duration feeds progressStep in showMergeProgress and the saved video's duration in
            // onMergeDone.
            this.durationMs = animation.getDuration();
            this.encoder.start();
        }
    }

    @Override
    public void dismissProgress(){
        this.panel.setMusicNameVisibility(View.GONE);
    }

    private void createRecorder() {
        // The bitmap takes the current videoWidth and videoHeight, so this must follow
        // computeSize. The recorder is also handed to the panel's recorder view.
        Bitmap bitmap = Bitmap.createBitmap(this.videoWidth, this.videoHeight, Bitmap.Config.ARGB_8888);
        //预览用录制器，帧率60
        this.recorder = new MockBitmapRecorder(bitmap, 60, this.videoWidth * this.videoHeight * 16);
        this.recorder.setListener(new RecorderProgressCallback(this));
        this.panel.getRecorderView().setRecorder(this.recorder);
    }

    @Override
    public void setTransition(int transitionType) {
        // An unknown type throws from the factory after the panel has highlighted it, but before
        // the segments or transitionType change.
        this.panel.selectTransition(transitionType);
        Transition transition = TransitionFactory.createTransition(transitionType);
        if(transition instanceof ShuffleTransition) {
            this.slideshow.buildSegments(this.photos);
        } else {
            this.slideshow.buildSegments(transition, this.photos);
        }

        this.restartPlayback(); //从第一帧开始
        // Stored last, so that onActivityResult and applyLayout rebuild segments with the
        // transition that was actually applied.
        this.transitionType = transitionType;
    }

    @Override
    public void showMergeProgress() {
        // Only runs when audio is set. It relies on durationMs from startEncoding; if encoding has
        // not started, progressStep is 0.
        if(this.player.getAudio() != null) {
            this.progressStep = (int)(this.durationMs * 0.1F);
            this.startTime = System.currentTimeMillis();
            this.scheduleProgressUpdate();
        }

    }

    public void applyLayout(int layoutMode, float ratio) {
        // Stops the old recorder, recomputes the size, and creates a new recorder at the new size.
        // It then rebuilds the segments for the current transition and replays from the saved
        // seekPosition.
        this.pauseRecorder();
        this.layoutMode = layoutMode;
        this.aspectRatio = ratio;
        this.computeSize(ratio);
        this.createRecorder();
        Transition transition = TransitionFactory.createTransition(this.transitionType);
        if(transition instanceof ShuffleTransition) {
            this.slideshow.buildSegments(this.photos);
        } else {
            this.slideshow.buildSegments(transition, this.photos);
        }

        AnimationBase animation = new AnimationBase();
        animation.setRecorder(this.recorder);
        this.recorder.setAnimation(animation);
        animation.setSlides(this.slideshow.getSegments());
        this.player.play();
        this.recorder.start();
        if(this.seekPosition != 0) {
            this.player.seekTo(this.seekPosition);
            this.recorder.seekTo(this.seekPosition);
            this.panel.startPhotoListScroll(this.recorder.getAnimation().getDuration() - this.seekPosition);
        }

    }

    @Override
    public int getPlayButtonVisibility() {
        return this.panel.getPlayButtonVisibility();
    }

    private Audio getAudioFile(String filename) {
        // The asset is copied only when the cache file is missing, so later calls reuse the
        // existing copy.
        File music = new File(this.activity.getExternalCacheDir(), filename);
        if(!music.exists()) {
            VideoFileUtils.copyAsset(filename, music, this.activity.getAssets());
        }

        return new LocalAudio(music.getAbsolutePath(), "", 0, "", "");
    }

    private void computeSize(float ratio) {
        // targetSize is the smaller of requestedWidth and the screen's shorter side. For example,
        // a requested 1080 on a 720 × 1280 screen gives 720.
        int screenSize = Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        int targetSize = Math.min(this.requestedWidth, screenSize);
        // Mode 0 follows the ratio. Ratio 1.5 gives 720 × 480; ratio 0.75 gives 540 × 720.
        if(this.layoutMode == 0) {
            if(ratio >= 1.0F) {
                this.videoWidth = targetSize;
                this.videoHeight = (int)(this.videoWidth / ratio);
            } else {
                this.videoHeight = targetSize;
                this.videoWidth = (int)(this.videoHeight * ratio);
            }
        } else if(this.layoutMode == 1) {
            this.videoWidth = targetSize;
            this.videoHeight = targetSize;
        } else if(this.layoutMode == 2) {
            this.videoWidth = (int)(targetSize * 4 / 5.0F);
            this.videoHeight = targetSize;
        } else if(this.layoutMode == 3) {
            this.videoWidth = (int)(targetSize * 8 / 16.0F);
            this.videoHeight = targetSize;
        } else if(this.layoutMode == 4) {
            this.videoWidth = targetSize;
            this.videoHeight = (int)(targetSize * 9 / 16.0F);
        } else {
            this.videoWidth = (int)(targetSize * 9 / 16.0F);
            this.videoHeight = targetSize;
        }

        // Notified on every computation, including the first one from the constructor.
        if(this.sizeListener != null) {
            this.sizeListener.onSizeChanged(this.videoWidth, this.videoHeight);
        }

    }

    void updateProgress(int progress, int totalDuration) {
        // The percentage is capped at 100. With audio it is scaled to 80%: 6000 of 12000 gives 50,
        // which becomes 40.
        int percent = (int)((float)progress / totalDuration * 100.0F);
        if(percent > 100) {
            percent = 100;
        }

        if(this.player.getAudio() != null) {
            percent = (int)(percent * 0.8F);
        }

        // The panel is updated only while its dialog is showing and the activity is not finishing.
        if(this.panel.getProgressDialog() != null && this.panel.getProgressDialog().isShowing() && !this.activity.isFinishing()) {
            this.panel.setProgressPercent(percent);
        }

    }

    @Override
    public void setSongName(String audioName){
        if(TextUtils.isEmpty(audioName)){
            this.panel.setMusicNameVisibility(View.INVISIBLE);  //空白
        }else{
            this.panel.setMusicNameVisibility(View.VISIBLE);  //非空白
            this.panel.setMusicName(audioName);
        }
    }



    @Override
    public void onMergeDone(boolean success, MyVideo myVideo) {
        // Uses the same guard as updateProgress before dismissing the dialog.
        if(this.panel.getProgressDialog() != null && this.panel.getProgressDialog().isShowing() && !this.activity.isFinishing()) {
           this.panel.dismissProgressDialog();
        }

        if(success) {
            // The duration recorded is the animation length taken when encoding started.
            myVideo.setDuration(this.durationMs);
            VideoSaver.save(this.activity, myVideo);
            DoneActivity.start(this.activity, myVideo, "FROM_PHOTO_VIDEO");
            new FinishActivityEvent().postToBus();
        } else {
            ToastUtils.show(R.string.photo_edit_video_merge_failure);  //“生成视频失败”
        }

    }

    /**
     * Receives the width and height computed by each computeSize call.
     */
    public interface OnSizeChangedListener {
        void onSizeChanged(int width, int height);
    }
}
