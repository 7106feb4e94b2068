/*
 * Hosts the screen that turns a list of photos into a previewed video, with tabs for transition,
 * music, background and size. onCreate clears Glide's memory cache and calls initPhotos. That
 * method reads the photos from the intent, measures the first photo's aspect ratio, builds the
 * views in initViews and then, in setupRecorder, loads the saved style preferences and creates the
 * music and video presenters. This order matters because setupRecorder uses adapters and views
 * made in initViews. The activity also acts as the presenter's view, driving the progress dialog,
 * play button, music name and the animated scroll of the photo strip, and it is handed to each
 * small listener object it creates.
 */
package com.aw.musicvideo.photo.video.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatatro.common.BaseAppCompatActivity;
import com.quatatro.common.NewMarkLayout;
import com.quatatro.common.TouchScaleHelper;
import com.quatatro.common.background.ColorAdapter;
import com.quatatro.common.photo.Photo;
import com.quatatro.common.size.SizeOptionsView;
import com.quatatro.common.ui.MainRelativeLayout;
import com.aw.musicvideo.events.Bus;
import com.aw.musicvideo.photo.backgroud.PhotoAdjustBean;
import com.aw.musicvideo.photo.video.widgets.RecordProgressDialog;
import com.aw.musicvideo.edit.ui.adapter.PhotoAdapter;
import com.aw.musicvideo.edit.ui.adapter.TransitionAdapter;
import com.aw.musicvideo.edit.ui.event.FinishActivityEvent;
import com.aw.musicvideo.edit.ui.presenter.MusicPageContract;
import com.aw.musicvideo.edit.ui.presenter.MusicPagePresenter;
import com.aw.musicvideo.edit.ui.presenter.PhotoVideoComposer;
import com.aw.musicvideo.edit.ui.presenter.PhotoVideoPresenter;
import com.aw.musicvideo.photovideo.transition.TransitionFactory;
import com.aw.musicvideo.util.BackgroundExecutor;
import com.aw.musicvideo.utils.ActivityUtils;
import com.aw.musicvideo.widgets.titlebar.BackTitleTextTitleBar;
import com.blueart.baofu.videomaker.R;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.prirovik.videorecorder.bitmaprecorder.mock.MockRecorderView;
import com.prirovik.zenutilis.DialogUtils;
import com.prirovik.zenutilis.PrefUtils;
import com.prirovik.zenutilis.ScreenUtils;
import com.prirovik.zenutilis.ToastUtils;

import app.common.cache.image.util.ImageOrientationUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 照片生成视频的制作页
 */
public class PhotoVideoActivity extends BaseAppCompatActivity implements PageSelectListener, VideoRecordView {
    /**
     * Tab titles in display order. Each string id also becomes its tab's tag.
     */
    private static final int[] TAB_TITLES = new int[]{R.string.photo_edit_video_transition, R.string.music_fragment_music_title, R.string.background, R.string.size};
    private BackTitleTextTitleBar titleBar;
    private MockRecorderView recorderView;
    private ImageView watermarkView;
    private TextView musicNameView;
    private TextView songNameView;
    private ImageView playButton;
    private TransitionAdapter transitionAdapter;
    PhotoAdapter photoAdapter;
    private int sizePos;
    /**
     * Starts at 4, then is replaced by the saved size position in initViews and by each applied
     * style.
     */
    int defaultSizePos = 4;
    Toast toast;
    int currentTab;
    MainRelativeLayout contentContainer;

    /**
     * presenter
     */
    private MusicPageContract musicPicker;
    PhotoVideoPresenter videoRecorder;

    private RecordProgressDialog progressDialog;
    ValueAnimator scrollAnimator;
    RecyclerView photoList, transitionList;
    private List<Photo> photos;
    /**
     * Height over width of the first photo as displayed. It stays 0 when there are no photos.
     */
    float aspectRatio;
    int lastScrollState = 0;
    /**
     * Replaced in setupRecorder from preferences, and again in applyPhotoStyle.
     */
    ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
    /**
     * Holds -1 until setupRecorder sets it from the saved colour.
     */
    private int bgColor = -1;
    View musicTab;
    int sizeIndex = 4;

    /**
     * Start value for the next scroll animation; resetPhotoListScroll resets it to zero.
     */
    int scrollOffset = 0;
    int lastColor = -1;
    int pendingPosition;

    /**
     * Hands ClearRecordDirRunnable to BackgroundExecutor instead of running it on the calling thread.
     */
    private void clearRecordDir() {
        BackgroundExecutor.execute(new ClearRecordDirRunnable(this));
    }

    /**
     * Reads the input first, then builds the views in initViews before setupRecorder fills the
     * adapters and the watermark view that initViews created.
     */
    private void initPhotos() {
        logEvent("PreviewPage_Viewed");
        photos = getIntent().getParcelableArrayListExtra("PHOTO_LIST");
        // A missing extra becomes an empty list so the loops and adapters below still work.
        if (photos == null) {
            photos = new ArrayList<>();
        }

        if (photos.size() > 0) {
            String path = photos.get(0).getPath();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the bounds are decoded, so no pixel memory is allocated, and outWidth and
            // outHeight receive the size.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int w = options.outWidth;
            int h = options.outHeight;
            boolean upright = ImageOrientationUtils.isUpright(ImageOrientationUtils.readOrientation(path));
            // A 4000 by 3000 file gives 3000 / 4000 = 0.75 when upright. Otherwise the sides are
            // swapped, giving 4000 / 3000 ≈ 1.33.
            if (upright) {
                aspectRatio = h * 1.0f / w;
            } else {
                aspectRatio = w * 1.0f / h;
            }
        }


        initViews();

        setupRecorder();
    }

    private void setupRecorder() {
        // This registration lets onEventMainThread receive FinishActivityEvent, and onDestroy
        // unregisters it.
        Bus.registerSubscriber(this);

        transitionAdapter.setTransitions(TransitionFactory.getAllTransitions());
        // Only a saved value of 1 selects FIT_CENTER. The default 2 and any other value give
        // CENTER_CROP.
        int photoScaleType = PrefUtils.getInt("bg_activity_scale_type", 2);
        if (photoScaleType != 1) {
            scaleType = ImageView.ScaleType.CENTER_CROP;
        } else {
            scaleType = ImageView.ScaleType.FIT_CENTER;
        }
        // The saved index, default 0, must lie within ColorAdapter.colorValues. Color.parseColor
        // throws IllegalArgumentException on a string it cannot parse.
        bgColor = Color.parseColor(ColorAdapter.colorValues[PrefUtils.getInt("bg_activity_color", 0)]);
        lastColor = bgColor;
        // Every photo gets the colour and scale type before the adapter and the composer receive
        // the list.
        for (Photo photo : photos) {
            photo.setPlaceholderColor(bgColor);
            photo.setScaleType(scaleType);
        }
        photoAdapter.setPhotos(photos);
        // Saved size position, default 4, which is passed to the composer.
        sizeIndex = PrefUtils.getInt("bg_activity_size_pos", 4);
        musicPicker = new MusicPagePresenter(this);
        // The presenter is always created as PhotoVideoComposer here, which the cast in
        // applyPhotoStyle relies on.
        videoRecorder = new PhotoVideoComposer(this, 720, 720, photos, sizeIndex, aspectRatio, new PreviewRatioListener(this));
        ActivityUtils.init(this);

        // The watermark is read from a file in the external cache directory. If it cannot be
        // decoded, the view gets a null bitmap and shows nothing.
        String basePath = getExternalCacheDir() + File.separator;
        final String watermarkPath = basePath + "watermark-1.png";
        Bitmap markBitmap = BitmapFactory.decodeFile(watermarkPath);
        watermarkView.setImageBitmap(markBitmap);
        // Starts with transition type 6 selected through selectTransition, which also stops any
        // strip scroll.
        selectTransition(6);
    }

    private void initViews() {
        setContentView(R.layout.activity_photo_video);

        contentContainer = findViewById(R.id.content_container);
        titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.photo_edit_video);
        titleBar.setTextEnable(false);
        titleBar.setBackClickListener(new TitleBackListener(this));
        findViewById(R.id.fl_save).setOnClickListener(new DoneClickListener(this));
        TouchScaleHelper.addPressScaleEffect(findViewById(R.id.fl_save));
        recorderView = findViewById(R.id.mock_recorder_view);
        recorderView.setOnClickListener(new PlayClickListener(this));

        watermarkView = findViewById(R.id.water_mark);

        // the preview takes the height left over by the bars and lists
        int screenHeight = ScreenUtils.getScreenHeight(this);
        ScreenUtils.getScreenWidth(this);
        int statusBar = ScreenUtils.getStatusBarHeight(this);
        int titleBarHeight = getResources().getDimensionPixelSize(R.dimen.widget_title_bar_height);
        int transitionTitleHeight = getResources().getDimensionPixelSize(R.dimen.photo_edit_video_transition_title_height);
        int transitionHeight = getResources().getDimensionPixelSize(R.dimen.photo_edit_video_transition_height);
        int photoHeight = getResources().getDimensionPixelSize(R.dimen.photo_edit_video_photo_height);
        // For example, a 2000 px screen minus a 60 px status bar, a 150 px title bar, a 100 px tab
        // row, a 200 px transition list and a 250 px photo strip leaves 1240 px for the preview
        // height.
        screenHeight -= statusBar;
        screenHeight -= titleBarHeight;
        screenHeight -= transitionTitleHeight;
        screenHeight -= transitionHeight;
        screenHeight -= photoHeight;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) recorderView.getLayoutParams();
        lp.height = screenHeight;
        recorderView.setLayoutParams(lp);

        musicNameView = findViewById(R.id.music_name);
        musicTab = findViewById(R.id.music_tab);
        songNameView = findViewById(R.id.song_name);
        playButton = findViewById(R.id.play_button);


        RecyclerView colorsList = findViewById(R.id.rv_colors);

        transitionList = findViewById(R.id.transition_list);
        transitionList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        transitionAdapter = new TransitionAdapter(this);
        transitionAdapter.setItemSelectListener(new TransitionSelectListener(this));
        transitionList.setAdapter(transitionAdapter);

        TabLayout tabs = findViewById(R.id.tl_funcs);
        // Each tab gets a custom view showing its title, and the tab's tag holds the same string
        // id. After the tab is added, its padding is cleared and the custom view's height is set
        // to the tab row dimension.
        for (int i = 0, length = TAB_TITLES.length; i < length; i++) {
            TabLayout.Tab tab = tabs.newTab();
            NewMarkLayout view = (NewMarkLayout) View.inflate(getApplicationContext(), R.layout.photovideo_tab_item, null);
            TextView tv = view.findViewById(R.id.tv_title);
            tv.setText(TAB_TITLES[i]);
            tab.setCustomView(view);
            tab.setTag(TAB_TITLES[i]);
            tabs.addTab(tab);
            tab.view.setPadding(0, 0, 0, 0);
            view.getLayoutParams().height = (int) getResources().getDimension(R.dimen.photo_edit_video_transition_title_height);
        }

        photoList = findViewById(R.id.photo_list);
        photoList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        photoAdapter = new PhotoAdapter(this);
        // Taps on a photo and scrolling of the strip are handled by listener objects that hold the
        // activity.
        photoAdapter.setItemClickListener(new OpenBackgroundListener(this));
        photoList.addOnScrollListener(new ScrollStateListener(this));
        photoList.setAdapter(photoAdapter);


        colorsList.setHasFixedSize(true);
        colorsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The same saved colour index marks which colour is checked at first.
        int backgroundColorIndex = PrefUtils.getInt("bg_activity_color", 0);
        colorsList.setAdapter(new ColorAdapter(backgroundColorIndex, new ColorPickListener(this)));

        DividerItemDecoration colorListDivider = new DividerItemDecoration(this, LinearLayoutManager.HORIZONTAL);
        colorListDivider.setDrawable(new ColorDrawable(Color.TRANSPARENT));
        colorsList.addItemDecoration(colorListDivider);

        SizeOptionsView sizeOptionsView = findViewById(R.id.size_options_view);
        ImageView bgScaleType = findViewById(R.id.iv_scale_type);
        // The saved size position, defaulting to 4, becomes the new default and the checked
        // option.
        sizePos = PrefUtils.getInt("bg_activity_size_pos", defaultSizePos);
        defaultSizePos = sizePos;
        sizeOptionsView.setCheckedPosition(defaultSizePos);
        sizeOptionsView.setOnCheckedListener(new SizeSelectListener(this, bgScaleType));
        bgScaleType.setOnClickListener(new BackgroundToggleListener(this, bgScaleType));


        tabs.addOnTabSelectedListener(new TabSelectionListener(this, colorsList, sizeOptionsView));
        // Because the tabs use custom views, tab 0's indicator is shown by hand at start.
        tabs.getTabAt(0).getCustomView().findViewById(R.id.indicator).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 2 carries a PhotoAdjustBean, whose scale type, size position and colour are
        // applied to every photo and to the composer.
        if (requestCode == 2 && data != null) {
            PhotoAdjustBean photoAdjustBean = data.getParcelableExtra("photo_adjust");
            applyPhotoStyle(photoAdjustBean.getScaleType(), photoAdjustBean.getSizePos(), photoAdjustBean.getBackgroundColor());
        }
        // Results for request 1 are passed on to the video presenter, with or without data.
        boolean hasMusicAdded = requestCode == 1;
        if (hasMusicAdded) {
            videoRecorder.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drops Glide's in-memory images before the screen loads its own.
        Glide.get(getApplicationContext()).clearMemory();
        initPhotos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the recorder, stops bus events, clears the record directory off the calling
        // thread and detaches scroll listeners.
        videoRecorder.onDestroy();
        Bus.unregisterSubscriber(this);

        clearRecordDir();
        photoList.clearOnScrollListeners();
    }

    /**
     * Delivered through the Bus registration made in setupRecorder, and closes the screen.
     */
    public void onEventMainThread(FinishActivityEvent event) {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The video presenter is told when the activity pauses, and onResume tells it when the
        // activity resumes.
        videoRecorder.onPausedRecording();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoRecorder.onResume();
    }

    @Override
    public void onPageSelected(int pos) {
    }

    public void pickUpMusic(View v) {
        logEvent("home_photovideo_music_customclick");
        musicPicker.onMusicClick(this);
    }

    /**
     * The next scroll animation restarts from offset zero. Only position 0 also jumps the list
     * back to its start, and any running animation is stopped.
     */
    @Override
    public void resetPhotoListScroll(int pos) {

        scrollOffset = 0;
        if (pos == 0) {
            photoList.scrollToPosition(0);
        }
        cancelPhotoListScroll();

    }


    @Override
    public void setMusicNameVisibility(int visibility) {
        musicNameView.setVisibility(visibility);
    }


    @Override
    public RecordProgressDialog getProgressDialog() {
        return progressDialog;
    }

    @Override
    public void showProgressDialog() {
        // Any dialog that is showing is dismissed first. The new dialog cannot be cancelled by the
        // user.
        dismissProgressDialog();
        progressDialog = new RecordProgressDialog(this);
        progressDialog.setCancelable(false);
        DialogUtils.show(progressDialog);
    }

    @Override
    public void selectTransition(int transitionType) {
        // A running strip animation is cancelled before the adapter changes its selection.
        cancelPhotoListScroll();
        transitionAdapter.selectTransition(transitionType);
    }

    @Override
    public void setProgressPercent(int progress) {
        // Updates are dropped when no dialog is showing or the activity is finishing.
        if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
            progressDialog.setProgress(progress);
        }
    }

    @Override
    public MockRecorderView getRecorderView() {
        return recorderView;
    }

    @Override
    public void cancelPhotoListScroll() {
        // Setting the field to null lets startPhotoListScroll and this method tell that no
        // animation is running.
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
            scrollAnimator = null;
        }
    }

    @Override
    public void setPlayButtonVisibility(int visibility) {
        // The argument is applied as the play button's visibility; getPlayButtonVisibility reads it back.
        playButton.setVisibility(visibility);
    }

    @Override
    public int getPlayButtonVisibility() {
        return playButton.getVisibility();
    }

    @Override
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
            DialogUtils.dismiss(progressDialog);
            // The reference is dropped only after the dialog has actually been dismissed.
            progressDialog = null;
        }
    }


    @Override
    public void setMusicName(String message) {
        // The music label and the song label both show the same text.
        musicNameView.setText(message);
        songNameView.setText(message);
    }

    public void showError(Exception exception) {
        // Shows a fixed error message and does not display the exception's details.
        ToastUtils.show(R.string.mock_error);
    }

    @Override
    public void startPhotoListScroll(int durationMs) {
        // A negative duration starts nothing.
        if (durationMs < 0) {
            return;
        }
        // Each strip item is taken as photo_edit_video_photo_height pixels wide. For example, 10
        // photos at 100 px give 1000 px. In a 720 px parent the delta is 280 px, so the animator
        // runs from scrollOffset to 280.
        int width = getResources().getDimensionPixelSize(R.dimen.photo_edit_video_photo_height) * photoAdapter.getItemCount();
        LinearLayout parent = (LinearLayout) photoList.getParent();
        float delta = width - parent.getWidth();
        // When the photos fit inside the parent, there is nothing to scroll.
        if (delta <= 0) {
            return;
        }

        // Only one animator runs at a time: the old one is cancelled and replaced.
        cancelPhotoListScroll();
        int end = (int) delta;
        scrollAnimator = ValueAnimator.ofInt(scrollOffset, end);
        scrollAnimator.setDuration(durationMs);
        // Linear timing moves the strip at a constant speed over durationMs.
        scrollAnimator.setInterpolator(new LinearInterpolator());
        scrollAnimator.addUpdateListener(new ScrollAnimationListener(this));
        scrollAnimator.start();
    }

    /**
     * Applies a new background style. Every photo gets the colour and scale type, the composer
     * relays out with the new size position and the first photo's aspect ratio, and the fields
     * that record the current style are updated. Preferences are not written here.
     */
    final void applyPhotoStyle(ImageView.ScaleType scaleType, int pos, int color) {
        for (Photo photo : photos) {
            photo.setPlaceholderColor(color);
            photo.setScaleType(scaleType);
        }
        ((PhotoVideoComposer) videoRecorder).applyLayout(pos, aspectRatio);
        bgColor = color;
        lastColor = color;
        defaultSizePos = pos;
        this.scaleType = scaleType;
        sizeIndex = pos;
    }

    /**
     * Launches the screen. The extra key must match the one initPhotos reads.
     */
    public static void start(Context context, ArrayList<Photo> photos) {
        Intent intent = new Intent(context, PhotoVideoActivity.class);
        intent.putParcelableArrayListExtra("PHOTO_LIST", photos);
        context.startActivity(intent);
    }

}
