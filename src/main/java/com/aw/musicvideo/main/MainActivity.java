/*
 * Home screen. On create it inflates the layout, starts a native ad load, counts the launch and
 * logs the page view; taps then lead to photo picking, music picking, recording, saved videos,
 * settings or a promoted app. A preferences-backed MainController holds a Create-clicked flag:
 * pickPhoto sets it, onResume hides the hot badge while it is set, and onDestroy clears it. The
 * loaded ad reaches populateNativeAdView through AdLoadedListener, and music picking returns
 * through onActivityResult to start recording with the chosen audio.
 */
package com.aw.musicvideo.main;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatatro.common.BaseAppCompatActivity;
import com.aw.musicvideo.api.beans.Audio;
import com.aw.musicvideo.main.presenter.MainController;
import com.aw.musicvideo.main.presenter.PrefsMainController;
import com.aw.musicvideo.music.MusicActivity;
import com.aw.musicvideo.photo.backgroud.BackgroundActivity;
import com.aw.musicvideo.record.RecordActivity;
import com.aw.musicvideo.stats.HomeStats;
import com.aw.musicvideo.stats.PromoStats;
import com.aw.musicvideo.util.MarketUtils;
import com.aw.musicvideo.videos.VideosActivity;
import com.blueart.baofu.videomaker.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.prirovik.zenad.ad.AdmobController;
import com.prirovik.zenutilis.ToastUtils;
import com.prirovik.zenutilis.UiUtils;

import java.util.Locale;

public class MainActivity extends BaseAppCompatActivity {

    /**
     * Created in initialize, which onCreate runs, so onResume and onDestroy can rely on it being
     * set.
     */
    private MainController controller;
    private ImageView hotImage;
    /**
     * Package-private so AdLoadedListener can replace and destroy it; null until the first ad
     * loads.
     */
    UnifiedNativeAd nativeAd;


    private void initialize() {

        // Must run first: it sets the content view that later findViewById calls need, and it
        // starts the ad load.
        setupViews();

        initController();

        placeholder();

        logEvent("MainPage_Viewed");

    }

    private void initController() {

        controller = new PrefsMainController();

        // Each onCreate of this activity adds one to the stored launch count.
        controller.countLaunch();

    }

    private void setupViews() {

        setContentView(R.layout.activity_main);

        hotImage = findViewById(R.id.hot);

        findViewById(R.id.iv_setting).setOnClickListener(new SettingClickListener(this));

        loadNativeAd();
    }

    private void loadNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, "ca-app-pub-0000000000000000/0000000000");

        builder.forUnifiedNativeAd(new AdLoadedListener(this));
        VideoOptions.Builder videoBuilder = new VideoOptions.Builder();
        // Video ads start with sound off.
        videoBuilder.setStartMuted(true);
        VideoOptions videoOptions = videoBuilder.build();

        NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
        optionsBuilder.setVideoOptions(videoOptions);
        builder.withNativeAdOptions(optionsBuilder.build());
        // Load failures are reported by a toast from AdLoadFailedListener.
        builder.withAdListener(new AdLoadFailedListener(this));

        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());

    }

    private void placeholder() {

    }

    public void clickAd(View v) {
        logEvent("home_funvideo_click");

        AdmobController.getInstance().skipNextStop();

        PromoStats.adClicked();
        try {
            // Throws when the app is not installed, and starting a null launch intent also throws.
            // Either case falls into the catch, which opens the store listing with referrer
            // parameters instead.
            getPackageManager().getApplicationInfo("com.prirovik.videoeditor.funimate", 0);
            // startActivity
            startActivity(getPackageManager().getLaunchIntentForPackage("com.prirovik.videoeditor.funimate"));
        } catch (Exception e) {
            e.printStackTrace();
            MarketUtils.openStore(this, "com.prirovik.videoeditor.funimate", "&referrer=utm_source%3Dvideoflip%26utm_medium%3Dbanner");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches pickUpMusic; the chosen Audio comes back under the "MUSIC" extra.
        // Cancelled or other results are ignored.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Audio audio = (Audio) data.getSerializableExtra("MUSIC");
            RecordActivity.start(this, audio);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the Create-clicked flag, so the hot badge shows again the next time Home resumes.
        controller.turnOff();
        // Releases the ad still held in nativeAd.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The flag is stored in preferences, so after a Create click the badge stays hidden until
        // Home is destroyed, which clears it.
        if (controller.isOn()) {
            hotImage.setVisibility(View.GONE);
        }else
        hotImage.setVisibility(View.VISIBLE);

        BackgroundActivity.saveDefaults();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public void pickPhoto(View v) {

        // The flag is set before the permission request, so the badge stays hidden on return even
        // when permission is denied.
        controller.turnOn();

        logEvent("Create_Clicked");

        // PermissionCallbacks decides what happens next: photo picker, settings dialog or retry
        // dialog.
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionCallbacks(this));

    }

    public void pickUpMusic(View v) {
        HomeStats.musicPickStarted();
        // Request code 1 is what onActivityResult checks for the picked music.
        MusicActivity.start(this, 1);
    }

    public void shootFirst(View v) {
        HomeStats.shootStarted();
        RecordActivity.start(this);
    }

    public void videos(View v) {
        HomeStats.videosOpened();
        VideosActivity.start(this);
    }

    /**
     * Binds the admob_native layout's asset views by id and fills them from the ad. Missing body
     * or call-to-action text is made INVISIBLE, keeping its space, while a missing icon is made
     * GONE, collapsing it.
     */
    void populateNativeAdView(UnifiedNativeAd nativeAd,
                              UnifiedNativeAdView adView) {
        // Set the media view.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        // Image children added to the media view get adjustViewBounds through
        // AdMediaHierarchyListener.
        adView.getMediaView().setOnHierarchyChangeListener(new AdMediaHierarchyListener(this));
        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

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
            // Gives the call-to-action button a rounded rating_btn_bg background with a 5 dp
            // corner radius.
            adView.getCallToActionView().setBackground(UiUtils.roundedBackground(
                    getResources().getColor(R.color.rating_btn_bg),
                    UiUtils.dpToPx(5.0F)));
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }


        // Called after every asset view is registered, so the SDK knows which views belong to the
        // ad.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad.
        VideoController vc = nativeAd.getVideoController();

        // Report whether or not this ad has a video asset.
        if (vc.hasVideoContent()) {
            // The aspect ratio is shown with two decimals, e.g. 1.7778 shows as "1.78:1".
            ToastUtils.show(String.format(Locale.getDefault(),
                    "Video status: Ad contains a %.2f:1 video asset.",
                    vc.getAspectRatio()));

            // A toast is shown when the video finishes playing.
            vc.setVideoLifecycleCallbacks(new VideoPlaybackListener(this));
        } else {
            ToastUtils.show("Video status: Ad does not contain a video asset.");
        }
    }

}
