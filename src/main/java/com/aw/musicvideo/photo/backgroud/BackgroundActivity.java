/*
 * Lets the user pick a background colour, a scale mode and an output size for one photo, previews
 * the result, and returns the choices to the caller. onCreate reads the photo path and
 * width/height ratio from the intent and the last choices from preferences. It then decodes a
 * downsampled, orientation-corrected bitmap and wires the colour list, size options, scale toggle
 * and tabs to helper listeners that share this activity's package-visible fields. onResume posts
 * RatioRefreshTask, which calls renderPhoto after the layout ratio is set; DoneClickListener saves
 * the choices and finishes with a PhotoAdjustBean.
 */
package com.aw.musicvideo.photo.backgroud;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.cache.image.util.ImageOrientationUtils;
import app.cache.image.ScaledBitmapLoader;

import com.quatatro.common.BaseAppCompatActivity;
import com.quatatro.common.background.ColorAdapter;
import com.quatatro.common.photo.Photo;
import com.quatatro.common.size.SizeOptionsView;
import com.quatatro.common.ui.MainRelativeLayout;
import com.blueart.baofu.videomaker.R;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.prirovik.zenutilis.PrefUtils;
import com.prirovik.zenutilis.ScreenUtils;
import com.prirovik.zenutilis.ToastUtils;

import java.util.ArrayList;

public class BackgroundActivity extends BaseAppCompatActivity {
    /**
     * Preference keys; DoneClickListener writes the same keys as literal strings, so both places
     * must change together.
     */
    private static final String SCALE_ACTIVITY_SCALE_TYPE = "bg_activity_scale_type";
    private static final String SCALE_ACTIVITY_COLOR = "bg_activity_color";
    private static final String SCALE_ACTIVITY_SIZE = "bg_activity_size_pos";
    /**
     * Stored scale-type code for CENTER_CROP; code 1 stands for FIT_CENTER, as both onCreate and
     * DoneClickListener map it.
     */
    private static final int SCALE_ACTIVITY_SCALE_TYPE_CENTER = 2;
    /**
     * Colour index as loaded in onCreate; together with initialScaleType, DoneClickListener
     * compares it with the current values to decide whether an adjustment event is logged.
     */
    int initialColorIndex;
    View backgroundTabView;
    View sizeTabView;
    /**
     * Current index into ColorAdapter.colorValues; on open, backgroundColor is parsed from the
     * colour at this index.
     */
    int bgColorIndex;
    ImageView.ScaleType initialScaleType;
    ImageView photoView;
    ImageView scaleTypeButton;
    int backgroundColor = -1;
    /**
     * Index into SizeOptionsView.sizeRatios; position 0 means keeping the photo's own ratio, as
     * both renderPhoto and RatioRefreshTask treat it.
     */
    int sizePos;
    /**
     * Width divided by height of the photo, taken from the intent with a default of 1.
     */
    float photoRatio;
    private MainRelativeLayout mainLayout;
    private Bitmap sourceBitmap;
    private Bitmap adjustedBitmap;
    private ImageView doneButton;
    private String photoPath;
    private boolean initialized = true;

    /**
     * Writes the same defaults that onCreate falls back to: centre-crop scale code 2, colour index
     * 0 and size position 4.
     */
    public static void saveDefaults() {
        PrefUtils.putInt(SCALE_ACTIVITY_SCALE_TYPE, SCALE_ACTIVITY_SCALE_TYPE_CENTER);
        PrefUtils.putInt(SCALE_ACTIVITY_COLOR, 0);
        PrefUtils.putInt(SCALE_ACTIVITY_SIZE, 4);
    }

    /**
     * Decodes a bitmap sized for the chosen ratio into adjustedBitmap and shows it when the view
     * is centre-cropped, otherwise shows the full source bitmap; it then sets the main layout to
     * that ratio.
     */
    final void renderPhoto() {
        Photo photo = new Photo();
        photo.setPath(photoPath);
        // The photo is centre-cropped only when it keeps its own ratio.
        if (sizePos == 0) {
            photo.setCropMode(Photo.CropMode.CENTER_CROP);
        }
        photo.setPlaceholderColor(backgroundColor);

        float ratio;
        int width;
        int height;
        if (sizePos == 0) {
            ratio = photoRatio;
            // For example, ratio 1.5 on a 1080-pixel-wide screen gives 1080 by 720, and ratio 0.75
            // with a 1600-pixel-high layout gives 1200 by 1600; the vertical case needs the layout
            // already measured.
            if (ratio >= 1) { // horizontal
                width = ScreenUtils.getScreenWidth();
                height = (int) (width / ratio);
            } else { // vertical
                height = mainLayout.getHeight();
                width = (int) (height * ratio);
            }
        } else {
            ratio = SizeOptionsView.sizeRatios.ratioOf(sizePos);
            // Fixed ratios cap the width at 720 pixels; for example, ratio 1 on a 1080-pixel
            // screen gives 720 by 720.
            width = Math.min(720, ScreenUtils.getScreenWidth());
            height = (int) (width / ratio);
        }

        adjustedBitmap = new ScaledBitmapLoader(photo).load(photo.getPath(), width, height);
        if (photoView.getScaleType() == ImageView.ScaleType.CENTER_CROP) {
            photoView.setImageBitmap(adjustedBitmap);
        } else {
            photoView.setImageBitmap(sourceBitmap);
        }
        mainLayout.setRatio(ratio);
    }

    @Override
    public void onBackPressed() {
        // Back behaves like Done, so leaving always saves the choices and returns a result.
        doneButton.performClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window animations are turned off here and onPause clears the transition too, so the
        // screen opens and closes without animation.
        getWindow().setWindowAnimations(0);
        setContentView(R.layout.background_activity);

        doneButton = findViewById(R.id.iv_done);

        photoView = findViewById(R.id.background_image_view);

        photoPath = getIntent().getStringExtra("photo_path");
        // Without a photo path there is nothing to edit, so the activity closes before any view
        // setup.
        if (TextUtils.isEmpty(photoPath)) {
            finish();
            return;
        }

        photoRatio = getIntent().getFloatExtra("first_photo_wh_ratio", 1F);

        scaleTypeButton = findViewById(R.id.iv_scale_type);

        // Stored code 1 selects FIT_CENTER; code 2 or any unknown value falls back to CENTER_CROP.
        switch (PrefUtils.getInt(SCALE_ACTIVITY_SCALE_TYPE, SCALE_ACTIVITY_SCALE_TYPE_CENTER)) {
            case 1:
                scaleTypeButton.setImageResource(R.drawable.background_full_selector);
                initialScaleType = ImageView.ScaleType.FIT_CENTER;
                break;
            case SCALE_ACTIVITY_SCALE_TYPE_CENTER:
            default:
                initialScaleType = ImageView.ScaleType.CENTER_CROP;
                scaleTypeButton.setImageResource(R.drawable.background_fit_selector);
                break;
        }

        initialColorIndex = PrefUtils.getInt(SCALE_ACTIVITY_COLOR, 0);
        bgColorIndex = initialColorIndex;
        // The stored index must fall within colorValues.
        backgroundColor = Color.parseColor(ColorAdapter.colorValues[bgColorIndex]);

        // sizePos is still 0 here, so 0 is the fallback when no size was stored; the value at open
        // is kept so DoneClickListener can detect a change.
        int sizePosAtOpen = PrefUtils.getInt(SCALE_ACTIVITY_SIZE, sizePos);
        sizePos = sizePosAtOpen;


        int maxShowLength = ScreenUtils.getScreenSide();

        // The first pass reads only the dimensions, without allocating pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoPath, options);
        int srcWidth = options.outWidth;
        int srcHeight = options.outHeight;
        int orientation = ImageOrientationUtils.readOrientation(photoPath);
        // Integer division picks the sample size; for example, a 4000 by 3000 photo with a 1080
        // side gives min(3, 2) = 2. A photo smaller than the side gives 0, which the decoder
        // treats as 1.
        int scaleTimes = Math.min(srcWidth / maxShowLength, srcHeight / maxShowLength);

        options.inJustDecodeBounds = false;
        options.inSampleSize = scaleTimes;
        options.inPurgeable = true;

        // Both exceptions and OutOfMemoryError end the activity with a toast; a null result from
        // decodeFile is turned into an exception so it takes the same path.
        try {
            sourceBitmap = BitmapFactory.decodeFile(photoPath, options);
            if (sourceBitmap == null) throw new IllegalArgumentException(photoPath);
        } catch (Exception | OutOfMemoryError e) {
            ToastUtils.show("Decoding photo failed");
            finish();
            return;
        }
        // Rotation is applied after decoding, using the orientation read from the file earlier.
        sourceBitmap = ImageOrientationUtils.applyOrientation(sourceBitmap, orientation);

        photoView.setImageBitmap(sourceBitmap);
        photoView.setScaleType(initialScaleType);
        photoView.setBackgroundColor(backgroundColor);
        scaleTypeButton.setOnClickListener(new ScaleTypeToggleListener(this));

        // The listener receives the size at open, because sizePos changes as the user picks sizes.
        doneButton.setOnClickListener(new DoneClickListener(this, sizePosAtOpen));

        mainLayout = findViewById(R.id.main_layout);
        // Initial layout ratio comes from the stored size; onResume sets it again from the current
        // sizePos.
        mainLayout.setRatio(SizeOptionsView.sizeRatios.ratioOf(sizePosAtOpen));

        RecyclerView colorList = findViewById(R.id.rv_colors);
        colorList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        colorList.setAdapter(new ColorAdapter(initialColorIndex, new BackgroundColorListener(this)));
        backgroundTabView = colorList;
        SizeOptionsView sizeOptionsView = findViewById(R.id.size_options_view);
        sizeOptionsView.setCheckedPosition(sizePos);
        sizeOptionsView.setOnCheckedListener(new SizePickListener(this));
        sizeTabView = sizeOptionsView;

        CommonTabLayout tabLayout = findViewById(R.id.tab_layout);
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(new BackgroundTabEntity(this));
        tabs.add(new SizeTabEntity(this));
        tabLayout.setTabData(tabs);
        tabLayout.setOnTabSelectListener(new TabSelectListener(this));
        // The caller can choose the first tab: 0 shows the colour list, 1 shows the size options,
        // and any other value leaves both as laid out.
        int selectedTab = getIntent().getIntExtra("select_tab_pos", 0);
        tabLayout.setCurrentTab(selectedTab);

        if (selectedTab == 0) {
            backgroundTabView.setVisibility(View.VISIBLE);
            sizeTabView.setVisibility(View.GONE);
        } else if (selectedTab == 1){
            sizeTabView.setVisibility(View.VISIBLE);
            backgroundTabView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mainLayout.setRatio(SizeOptionsView.sizeRatios.ratioOf(sizePos));
        // Posted to the layout so renderPhoto runs on a later UI-thread turn, after the new ratio
        // has been applied and mainLayout has a height to read.
        mainLayout.post(new RatioRefreshTask(this));
    }

}
