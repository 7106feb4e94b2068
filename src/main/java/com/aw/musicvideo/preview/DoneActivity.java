/*
 * Shows a finished video: it plays the video in a loop on a texture view, offers share, delete and
 * music-replace actions, and loads a native ad beneath it. onCreate reads the video from the
 * launch intent and builds the merger. onStart then starts or resumes the player, and onStop
 * pauses it. The player lives in videoPlayer, which releasePlayer sets to null so that the next
 * onStart builds a fresh one. Click and player listeners in the same package reach into the
 * package-private fields directly. Replacing the music goes through the merger, whose callbacks
 * show progress and, on success, relaunch this screen with the new video.
 */
package com.aw.musicvideo.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatatro.common.BaseAppCompatActivity;
import com.aw.musicvideo.FeatureFlags;
import com.aw.musicvideo.api.beans.Audio;
import com.aw.musicvideo.api.beans.MyVideo;
import com.aw.musicvideo.player.Playable;
import com.aw.musicvideo.player.VideoPlayer;
import com.aw.musicvideo.preview.callback.MergeCallback;
import com.aw.musicvideo.preview.merge.DefaultVideoMerger;
import com.aw.musicvideo.preview.merge.VideoMerger;
import com.aw.musicvideo.preview.ui.MarqueeTextView;
import com.aw.musicvideo.storage.VideoSaver;
import com.aw.musicvideo.tracker.ShareTracker;
import com.aw.musicvideo.views.FunProgressView_;
import com.aw.musicvideo.views.TimeLapseView;
import com.aw.musicvideo.widgets.RatingDialog;
import com.blueart.baofu.videomaker.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.prirovik.share.ShareActivity;
import com.prirovik.zenad.ad.AdmobController;
import com.prirovik.zenutilis.PrefUtils;
import com.prirovik.zenutilis.ToastUtils;
import com.prirovik.zenutilis.UiUtils;

import java.util.Locale;

public class DoneActivity extends BaseAppCompatActivity implements MergeCallback {

    /**
     * Video being shown, read from the "MY_VIDEO" extra. A null value makes the screen finish
     * during onCreate.
     */
    MyVideo myVideo;
    /**
     * Last duration reported by the player's progress callback, reused to restart the progress
     * animation on each loop. A negative report is stored as 30.
     */
    int videoDuration;
    /**
     * Non-null only between startPlayback and releasePlayer, and startPlayback builds a new player
     * only while it is null.
     */
    Playable videoPlayer;

    private RelativeLayout playerLayout;
    private TextureView playerView;
    private ImageView backButton;
    private ImageView deleteButton;
    private ImageView shareButton;
    private MarqueeTextView titleView;

    /**
     * Confirm strip for deletion. While it is visible, a tap on the player hides it instead of
     * toggling playback.
     */
    LinearLayout deleteLayout;
    private TextView yesButton;
    private TextView noButton;

    /**
     * Hidden until the player's first progress event makes it visible.
     */
    TimeLapseView timeLapseView;
    FunProgressView_ progressView;
    ImageView playButton;
    private LinearLayout mergeProgressLayout;

    /**
     * Runs music replacement and reports back through this activity's MergeCallback methods. The
     * delete confirmation cancels it.
     */
    VideoMerger presenter;
    private ImageView musicButton;
    /**
     * Value of the "FROM" extra. "FROM_MERGE" means the screen was reopened after a merge, and the
     * click listener passes the value to its trackers.
     */
    String fromSource;
    /**
     * Native ad now on screen, destroyed when a newer ad replaces it or when the activity is
     * destroyed.
     */
    UnifiedNativeAd nativeAd;

    /**
     * One shared listener that dispatches on view id for the player, back, delete, share, music,
     * yes and no views.
     */
    private View.OnClickListener clickListener = new DoneActivityClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The visit counter defaults to 1, so the first visit reads 1. The rating dialog appears
        // only on the visit that reads 2, and the stored count grows by one on each visit.
        int views = PrefUtils.getInt("done_view_times", 1);
        if (views == 2) {
            RatingDialog.show(this);
        }
        PrefUtils.putInt("done_view_times", views + 1);
        initPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter can be null when loadVideoData finished early for lack of a video, hence the
        // guard.
        releasePlayer();
        if (presenter != null) {
            presenter.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the one the music button passes to MusicActivity.start, and the
        // picked track comes back as a serialized "MUSIC" extra.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Audio audio = (Audio) data.getSerializableExtra("MUSIC");
            if (audio != null) {
                //change the music of video
                presenter.replaceMusic(audio, myVideo);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // startPlayback returns false when a player already exists, as after onStop, which only
        // pauses. In that case the existing player is resumed instead of being recreated.
        if (!startPlayback()) {
            resumePlayback();
        }
        // Hides the paused-state play icon that onStop shows.
        playButton.setVisibility(View.GONE);
    }


    @Override
    protected void onStop() {
        super.onStop();
        pausePlayback();
        if (playButton != null) {
            playButton.setVisibility(View.VISIBLE);
        }
    }


    private void initPage() {
        // Views must exist before loadVideoData, which writes the title view.
        logEvent("DonePage_Viewed");
        initViews();
        loadVideoData();
    }


    private void initViews() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_preview);
        playerLayout = findViewById(R.id.player_layout);
        playerView = findViewById(R.id.player_view);
        playerView.setOnClickListener(clickListener);
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(clickListener);
        deleteButton = findViewById(R.id.delete);
        deleteButton.setOnClickListener(clickListener);
        shareButton = findViewById(R.id.share);
        shareButton.setOnClickListener(clickListener);
        musicButton = findViewById(R.id.music);
        musicButton.setOnClickListener(clickListener);
        titleView = findViewById(R.id.title);
        deleteLayout = findViewById(R.id.delete_layout);
        yesButton = findViewById(R.id.yes);
        yesButton.setOnClickListener(clickListener);
        noButton = findViewById(R.id.no);
        noButton.setOnClickListener(clickListener);
        timeLapseView = findViewById(R.id.time);
        // Kept invisible until PlayerEventListener.onProgress reports the first duration.
        timeLapseView.setVisibility(View.INVISIBLE);
        progressView = findViewById(R.id.progress);
        progressView.reset();
        playButton = findViewById(R.id.play);
        mergeProgressLayout = findViewById(R.id.merge_progress_layout);

        findViewById(R.id.facebook_share).setOnClickListener(new FacebookShareListener(this));
        findViewById(R.id.youtube_share).setOnClickListener(new YouTubeShareListener(this));
        findViewById(R.id.other_share).setOnClickListener(new OtherShareListener(this));
        View makeNew = findViewById(R.id.make_new);
        makeNew.setOnClickListener(new MakeNewClickListener(this));
        makeNew.setBackground(UiUtils.createBackground(getResources().getColor(R.color.colorAccent)));

        loadAds();
    }


    private void loadVideoData() {
        Intent intent = getIntent();
        // A missing intent is treated as a programming error, not as a case for the user.
        if (intent == null) {
            throw new IllegalStateException();
        }
        myVideo = (MyVideo) getIntent().getSerializableExtra("MY_VIDEO");
        if (myVideo == null) {
            ToastUtils.show("Cannot read previous video.");
            // Nothing below runs without a video, so presenter stays null.
            finish();
            return;
        }
        fromSource = intent.getStringExtra("FROM");

        // The constant-first equals also copes with a missing "FROM" extra.
        if ("FROM_MERGE".equals(fromSource)) {
            ToastUtils.show(R.string.preview_new_video_saved);
        }

        Audio audio = myVideo.getAudio();

        // The title shows only for a non-empty audio title. INVISIBLE rather than GONE keeps its
        // layout space.
        if (audio != null && !TextUtils.isEmpty(audio.getTitle())) {
            //Add marquee to video title.
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(audio.getTitle());
        } else {
            titleView.setVisibility(View.INVISIBLE);
        }

        presenter = new DefaultVideoMerger(this);

        FeatureFlags.getDefault().setEnabled(true);
    }

    final void shareVideo() {
        ShareTracker.track();
        ShareActivity.start(this, myVideo.getVideoFilePath());
    }

    /**
     * Creates and starts a player only when none exists, and returns true. false tells onStart to
     * resume the existing player. The time display is reset first so a fresh player counts from
     * zero.
     */
    private boolean startPlayback() {
        if (videoPlayer != null) {
            return false;
        }
        timeLapseView.reset();
        videoPlayer = new VideoPlayer(playerView, myVideo.getVideoFilePath());
        videoPlayer.setListener(new PlayerEventListener(this));
        videoPlayer.play();

        return true;
    }

    /**
     * Keeps the player, time view and progress view in step. Does nothing when there is no player.
     */
    final void resumePlayback() {
        if (videoPlayer != null) {
            videoPlayer.resume();
            timeLapseView.resume();
            progressView.resume();
        }
    }


    final void pausePlayback() {
        if (videoPlayer != null) {
            videoPlayer.pause();
            timeLapseView.pause();
            progressView.pause();
        }
    }

    /**
     * Setting the field to null lets the next startPlayback build a new player. This is called
     * from onDestroy, from the player's own destroy callback and before relaunching after a merge.
     */
    final void releasePlayer() {
        if (videoPlayer != null) {
            videoPlayer.release();
            videoPlayer = null;
        }
    }

    /**
     * Launches the screen in a new task with the video and source as extras, then asks the shared
     * ad controller to show its ad. onMergeDone calls this with "FROM_MERGE" to reopen the screen
     * on the merged video.
     */
    public static void start(Context context, MyVideo myVideo, String fromSource) {
        final Intent intent = new Intent(context, DoneActivity.class);
        intent.putExtra("MY_VIDEO", myVideo);
        intent.putExtra("FROM", fromSource);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
        AdmobController.getInstance().show();
    }


    private void loadAds() {


        // Builds a loader for one unified native ad. The loaded listener puts it into the
        // placeholder, its video assets start muted, and failures go to a debug toast.
        AdLoader.Builder builder = new AdLoader.Builder(this,
                "ca-app-pub-0000000000000000/0000000000");

        builder.forUnifiedNativeAd(new NativeAdLoadedListener(this));

        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();


        NativeAdOptions.Builder adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions);
        builder.withNativeAdOptions(adOptions.build());
        builder.withAdListener(new NativeAdFailListener(this));


        AdLoader adLoader = builder.build();

        adLoader.loadAd(new AdRequest.Builder().build());

    }


    /**
     * Wires the inflated layout's child views into the ad view, fills them from the ad and binds
     * the ad. A missing body or call-to-action is made INVISIBLE and keeps its space, while a
     * missing icon is made GONE and frees its space.
     */
    final void populateAdView(UnifiedNativeAd nativeAd,
                                UnifiedNativeAdView adView) {
        // Set the media view.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        // Images that the media view adds adjust their bounds, so they keep their aspect ratio.
        adView.getMediaView().setOnHierarchyChangeListener(new ImageViewHierarchyListener(this));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        // Headline and media content.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // Assets that may be missing are hidden when absent.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            // Rounded button background with a 5 dp corner radius.
            adView.getCallToActionView().setBackground(UiUtils.roundedBackground(getResources()
                    .getColor(R.color.rating_btn_bg), UiUtils.dpToPx(5.0F)));
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Bind the native ad to the populated view.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad.
        VideoController vc = nativeAd.getVideoController();

        // Report whether or not this ad has a video asset.
        if (vc.hasVideoContent()) {

            // Debug-only report of the video aspect ratio to two decimals, for example "1.78:1".
            ToastUtils.showDebug(String.format(Locale.getDefault(), "Video status: Ad contains a %.2f:1 video asset.",
                    vc.getAspectRatio()));

            // Listen for video lifecycle events.
            vc.setVideoLifecycleCallbacks(new VideoEndListener(this));
        } else {
            ToastUtils.showDebug("Video status: Ad does not contain a video asset.");
        }
    }

    @Override
    public void showMergeProgress() {
        // Pauses the preview and shows the progress overlay while a merge runs.
        pausePlayback();
        mergeProgressLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMergeDone(boolean success, MyVideo myVideo) {
        // On success the merged video is saved, the current player is released and a fresh screen
        // is launched for the new video before this one finishes. On failure or a null video,
        // playback resumes and the overlay is hidden.
        if (success && myVideo != null) {
            VideoSaver.save(this, myVideo);
            releasePlayer();
            start(this, myVideo, "FROM_MERGE");
            finish();
        } else {
            resumePlayback();
            mergeProgressLayout.setVisibility(View.GONE);
        }
    }
}
