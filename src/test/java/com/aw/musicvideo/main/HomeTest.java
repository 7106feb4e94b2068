/*
 * Each test launches Home through the splash with AppDriver.home and clicks one control. It then
 * checks what Robolectric's shadows recorded: the started intent, the permission request, the
 * latest dialog. One test also checks the launch counter kept in AppPrefs. Storage permission is
 * granted only in the first test; in the others it starts ungranted, so Create goes down the
 * request path.
 */
package com.aw.musicvideo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.aw.musicvideo.AppDriver;
import com.aw.musicvideo.photo.pickphoto.PhotoActivity;
import com.aw.musicvideo.prefs.AppPrefs;
import com.blueart.baofu.videomaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Home's Create button and its storage-permission branches, the "hot" badge, the launch counter,
 * and the promo banner.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private static final String PROMO = "com.prirovik.videoeditor.funimate";

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void createWithStorageGrantedOpensThePickerAndHidesTheBadge() {
        // Granted before launch, so Create skips every permission dialog and opens the photo
        // picker straight away.
        shadowOf(app).grantPermissions(STORAGE);
        MainActivity home = AppDriver.home();
        assertTrue(home.findViewById(R.id.hot).isShown());

        home.findViewById(R.id.create).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), next.getComponent().getClassName());

        // The badge stays hidden while Home lives, also on the next launch; Home's end clears it.
        AppDriver.home();
        // This is the third start in the test (the first two come just above), which is why the
        // launch counter below reads 3.
        MainActivity again = AppDriver.home();
        assertEquals(View.GONE, again.findViewById(R.id.hot).getVisibility());
        assertEquals(3L, (long) new AppPrefs(app).launchCount().get());
        // Runs Home's onDestroy directly; the launch after it has to show the badge again.
        new Instrumentation().callActivityOnDestroy(again);
        assertTrue(AppDriver.home().findViewById(R.id.hot).isShown());
    }

    @Test
    public void createWithRationaleExplainsAndAsksAgain() {
        MainActivity home = AppDriver.home();
        // With a rationale due, Create first shows the explanation dialog and requests nothing, as
        // the null request below confirms.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        home.findViewById(R.id.create).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(R.id.access_title_tv);
        assertTrue(title.getText().toString().contains(home.getString(R.string.app_name)));
        assertEquals(null, shadowOf(home).getLastRequestedPermission());

        // The dialog's positive button makes the request itself and then dismisses the dialog.
        dialog.findViewById(R.id.positive_btn).performClick();
        assertEquals(STORAGE, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void createDeniedForGoodOffersTheAppSettings() {
        MainActivity home = AppDriver.home();
        home.findViewById(R.id.create).performClick();
        assertEquals(STORAGE, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);

        // Answers the request as the system would; the request code has to match the one Home
        // uses. No rationale is set in this test, so the denial leads to the dialog that offers
        // the app's settings.
        home.onRequestPermissionsResult(101, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.positive_btn).performClick();

        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.fromParts("package", app.getPackageName(), null), settings.getData());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void promoOpensTheStoreWithReferrerOrTheInstalledApp() {
        // The promo app is not installed yet, so the click opens its store page, with the referrer
        // parameters URL-encoded.
        MainActivity home = AppDriver.home();
        home.findViewById(R.id.promo).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals("market://details?id=" + PROMO
                + "&referrer=utm_source%3Dvideoflip%26utm_medium%3Dbanner", store.getDataString());

        // Registering a MAIN/LAUNCHER activity for the promo package lets the package manager
        // resolve a launch intent, so the second click starts that app instead of the store.
        ComponentName launcher = new ComponentName(PROMO, PROMO + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        home.findViewById(R.id.promo).performClick();
        assertEquals(launcher, shadowOf(home).getNextStartedActivity().getComponent());
    }
}
