/*
 * Covers the screen while the interstitial is shown, then closes itself after the delay passed in
 * its intent.
 */
package com.prirovik.zenad.ad;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.blueart.baofu.videomaker.R;

public class LoadingAdActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_ad_activity);
        if (getIntent() == null) {
            finish();
            return;
        }
        // Defaults to 1000 ms when the extra is absent.
        final long duration = getIntent().getLongExtra("duration", 1000);
        AdmobController.getInstance().show();
        new Handler().postDelayed(new FinishActivityRunnable(this), duration);
    }

    @Override
    public void onBackPressed() {
    }
}
