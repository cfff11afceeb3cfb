package com.selvivo.kindle.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.selvivo.android.util.PreferenceManager;
import com.selvivo.kindle.ui.permissions.PermissionType;

public class RuntimePermissionUtils {
    /**
     * Check whether we have a particular permission
     *
     * @param context the context to use when checking for permission
     * @param permission Manifest.permission constant for the permission we want to check
     * @return <code>true</code> if the app has been granted the requested permission,
     * <code>false</code> otherwise.
     */
    public static boolean havePermission(Context context, String permission) {
        // Permissions checks and requests only apply to Marshmallow and above.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Below Android M, permissions are granted at install time, so any declared permission
            // counts as held.
            return true;
        }

        // checkSelfPermission exists only from API 23 onward, which is why the version check above
        // must come first.
        int permissionResult = context.checkSelfPermission(permission);
        return (permissionResult == PackageManager.PERMISSION_GRANTED);
    }


    /**
     * Check whether we should explain the permission rationale to the user.
     * For example, this returns <code>true</code> if the user has declined a permission request
     * earlier, but returns <code>false</code> if the user has selected either Approve
     * or Deny &amp; Don't Ask Again.
     *
     * <code>Said differently: when this returns true, your activity or fragment should give the user
     * a UI that explains the app's permission request, then call requestPermission() to have
     * the system get the final permission. When this returns false, just call requestPermission()
     * to initiate the asking.</code>
     *
     * Always returns <code>false</code> below SDK 23.
     *
     * @param activity - Context for which we want to explain the rationale
     * @param permission - Permission constant as found in Manifest.permission.* for which we want to show an rationale explanation
     * @return whether it is good UX to show a permission rationale explanation
     */
    public static boolean shouldExplainPermissionRationale(Activity activity, String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }

        return activity.shouldShowRequestPermissionRationale(permission);
    }

    /**
     * Request a particular permission with request code 0.
     *
     * @param activity The Activity that is displaying.
     * @param permission The permission to request
     */
    public static void requestPermission(Activity activity, String permission) {
        // Wraps the single permission so it goes through the same version check as
        // multi-permission requests. The result comes back with request code 0.
        String[] permissions = { permission };
        requestPermissions(activity, permissions, 0);
    }

    /**
     * Request the given permissions.
     * @param activity the calling activity
     * @param permissions An array of strings, each of which is a permission to request
     * @param requestCode an arbitrary integer to be passed back with the permission check result
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Runtime permission requests only apply to Android M and above
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Nothing is requested below M, so this call triggers no permission result callback.
            // Callers should use havePermission there instead of waiting for one.
            return;
        }

        activity.requestPermissions(permissions, requestCode);
    }


    /**
     * Reads a stored flag keyed by the permission type and defaults to false if none was saved. It
     * says whether the request was answered, not whether the permission was granted.
     */
    public static boolean haveAnsweredPermissionRequest(PreferenceManager preferenceManager, PermissionType permissionType) {
        return preferenceManager.getBoolean(permissionType.prefKey(), false);
    }
}
