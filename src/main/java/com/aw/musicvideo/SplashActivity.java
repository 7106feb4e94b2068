/*
 * Shows the splash layout and polls once a second for the shared AdMob ad. It moves to
 * MainActivity once the ad is loaded or after the third check, about three seconds in.
 * SplashRetryTask drives the polling, and onDestroy drops any pending check.
 */
package com.aw.musicvideo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.quatatro.common.BaseAppCompatActivity;
import com.aw.musicvideo.main.MainActivity;
import com.blueart.baofu.videomaker.R;
import com.prirovik.zenad.ad.AdmobController;

public class SplashActivity extends BaseAppCompatActivity {
    private Handler handler = new Handler();

    final void scheduleAdCheck(int attempt) {
        handler.postDelayed(new SplashRetryTask(this, attempt), 1000);
    }

    final void navigateToMain() {
        // Guards against navigating twice or after the splash has started closing.
        if (!isFinishing()) {
            startActivity(new Intent(this, MainActivity.class));
            overridePendingTransition(0, 0);
            finish();

            AdmobController.getInstance().show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // A launcher intent landing on a task that already has activities closes this splash
        // instead of restarting the flow.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
                return;
            }
        }

        scheduleAdCheck(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Keeps a queued SplashRetryTask from calling navigateToMain after destroy.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(0, 0);
    }
}
