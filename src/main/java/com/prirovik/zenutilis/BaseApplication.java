package com.prirovik.zenutilis;

import android.app.Application;
import android.content.Context;

/**
 * Application base that keeps the application context in a static field for the utility classes.
 */
public class BaseApplication extends Application {
    public static Context context;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        context = this;
    }
}
