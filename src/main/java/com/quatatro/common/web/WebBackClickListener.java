package com.quatatro.common.web;

import android.view.View;

/**
 * Closes the page when the back control is tapped.
 */
class WebBackClickListener implements View.OnClickListener {
    final WebActivity activity;

    WebBackClickListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
