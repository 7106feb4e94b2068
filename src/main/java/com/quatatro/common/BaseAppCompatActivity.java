/*
 * Base activity that gives subclasses a context wrapped by the Calligraphy library, an event
 * logger that forwards to Analytics, and a single-permission request flow. requestPermission
 * stores the caller's callback and then does one of three things: it answers at once, reports
 * onRationale, or asks the system using request code 101. onRequestPermissionsResult later reads
 * the first result for that code and reports it to whichever callback was stored last.
 */
package com.quatatro.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class BaseAppCompatActivity  extends AppCompatActivity {
    /**
     * Every requestPermission call replaces this, so the answer to an earlier pending request goes
     * to the newer callback.
     */
    private PermissionCallback permissionCallback;

    private boolean hasPermission(String permission){
        // Runtime permissions only exist from API 23 on
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Lint is suppressed because the rationale check needs API 23. Below that, hasPermission
     * returns true, so the method returns before reaching the check.
     */
    @SuppressLint("NewApi")
    public void requestPermission(String permission, PermissionCallback callback) {
        this.permissionCallback = callback;
        // A null or empty permission counts as granted without asking the system.
        if(TextUtils.isEmpty(permission)){
            if(callback != null){
                callback.onGranted();
            }
            return;
        }
        if(hasPermission(permission)){
            if(callback != null){
                callback.onGranted();
            }
            return;
        }
        if(shouldShowRequestPermissionRationale(permission)){
            if(permissionCallback != null){
                permissionCallback.onRationale();
            }
        } else {
            requestPermissions(permission);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    public void requestPermissions(String permission){
        ActivityCompat.requestPermissions(this, new String[]{permission}, 101);
    }

    public void logEvent(String event) {
        Analytics.logEvent(event);
    }

    @SuppressLint("NewApi")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only index 0 is read, matching the one-element array that requestPermissions sends. Code
        // 101 must stay equal to the one used there.
        if(requestCode == 101 && grantResults != null && grantResults.length > 0){
            // A denial for which the rationale check is still true calls nothing on the callback.
            if(grantResults[0] == PackageManager.PERMISSION_GRANTED){
                if(permissionCallback != null){
                    permissionCallback.onGranted();
                }
            }else if(!shouldShowRequestPermissionRationale(permissions[0])){
                // Denied permanently ("don't ask again")
                if(permissionCallback != null){
                    permissionCallback.onDenied();
                }
            }
        }
    }

    public interface PermissionCallback{
        void onDenied();
        void onGranted();
        void onRationale();
    }
}
