/*
 * Static helpers that check and request runtime permissions for phone state and external storage,
 * using request codes 901, 902 and 903. Storage requests park a ResultCallback in the shared
 * static callback field, and onPermissionGranted later fires that callback. Requests are only sent
 * on Android 6.0 and above.
 */
package best.cricket.game.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import best.cricket.game.core.ResultCallback;

public class PermissionUtils {
    private static boolean hasPermission(Activity activity, String permission) {
        int res = ContextCompat.checkSelfPermission(activity.getApplicationContext(), permission);

        return res == PackageManager.PERMISSION_GRANTED;
    }

    private static void requestPermissions(Activity activity, String[] requestedPermissions, int code) {
        // Below API 23 no request is sent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(activity, requestedPermissions, code);
        }
    }

    public static void requestPhonePermission(Activity activity) {
        requestPermissions(activity, new String[]{ Manifest.permission.READ_PHONE_STATE }, 901);
    }

    public static boolean hasPhonePermission(Activity activity) {
        return hasPermission(activity, Manifest.permission.READ_PHONE_STATE);
    }

    public static void requestReadStoragePermission(Activity activity, ResultCallback<String> newCallback) {
        // A null argument keeps the previously stored callback, so the last non-null callback
        // passed to either storage request wins.
        if (newCallback != null) {
            callback = newCallback;
        }

        requestPermissions(activity, new String[]{ Manifest.permission.READ_EXTERNAL_STORAGE }, 902);
    }

    public static boolean hasReadStoragePermission(Activity activity) {
        return hasPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static void requestWriteStoragePermission(Activity activity, ResultCallback<String> newCallback) {
        if (newCallback != null) {
            callback = newCallback;
        }

        requestPermissions(activity, new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE }, 903);
    }

    public static boolean hasWriteStoragePermission(Activity activity) {
        return hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static ResultCallback<String> callback;

    /**
     * Calls whichever callback was stored last, whichever permission was granted. A storage
     * request must have set callback before this runs.
     */
    public static void onPermissionGranted() {
        callback.dispatchSuccess("Success");
    }
}
