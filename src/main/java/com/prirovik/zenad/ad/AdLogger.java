/*
 * Sends ad log messages to logcat under the tag AdLog, or to the app logger when
 * LogUtil.useLogcat() is false.
 */
package com.prirovik.zenad.ad;

import android.util.Log;

import com.prirovik.zenutilis.LogUtil;

public class AdLogger {
    public static void log(String message){

        if (!LogUtil.useLogcat()){
            LogUtil.log(message);
        } else {
            Log.d("AdLog", message);
        }
    }
}
