/*
 * Returns the application context that BaseApplication stores when it attaches.
 */
package com.prirovik.zenutilis;

import android.content.Context;

public final class AppContext {
    public static Context get() {
        return BaseApplication.context;
    }
}
