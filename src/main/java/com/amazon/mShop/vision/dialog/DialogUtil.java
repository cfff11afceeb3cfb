/*
 * Builds and shows the two camera-permission dialogs, each made through getDialogBuilder so its
 * theme fits the device's API level. The rationale dialog's positive button asks for camera
 * permission with the caller's request code, while the settings dialog opens system settings
 * through startActivityForResult. In both, the negative button, the back key and a tap outside all
 * reach the same cancel listener, so the caller handles every dismissal without action in one
 * place.
 */
package com.amazon.mShop.vision.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.a9.cameralibrary.util.PermissionUtils;
import com.amazon.mShop.vision.R;

public class DialogUtil {
    /**
     * Lint is silenced because the two-argument constructor and the theme constants need newer
     * APIs, and the SDK_INT checks below keep them off older devices.
     */
    @SuppressLint("NewApi")
    public static AlertDialog.Builder getDialogBuilder(Context context) {        
        // Checks run newest first, so an API 14 device takes the device-default light theme and
        // never reaches the Holo branch, which serves only API 11 to 13.
        if (Build.VERSION.SDK_INT >= 14) {      
            return new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        } else if (Build.VERSION.SDK_INT >= 11) {
            return new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);
        } else {
            // Below API 11 only the single-argument constructor exists, so the platform's default
            // theme is used.
            return new AlertDialog.Builder(context);
        }           
    }

    public static void showPermissionRationaleDialog(
            final Activity activity, 
            int titleId, int messageId, 
            final int cameraRequestCode, 
            final DialogInterface.OnCancelListener cancelListener
    ) {
        AlertDialog.Builder dialogBuilder = getDialogBuilder(activity);
        dialogBuilder.setTitle(titleId);
        dialogBuilder.setMessage(messageId);

        dialogBuilder.setPositiveButton(R.string.vision_common_allow_camera_access, 
                new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The caller's request code goes along with the request so its result can be told
                // apart from others.
                PermissionUtils.requestCameraPermissions(activity, cameraRequestCode);
            }
        });
        dialogBuilder.setNegativeButton(R.string.vision_common_permission_denied_not_now, 
                new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Not now is treated as a cancel, reusing the listener that back-key and
                // outside-tap cancellation fire.
                cancelListener.onCancel(dialog);
            }
        });
        dialogBuilder.setOnCancelListener(cancelListener);
        Dialog dialog = dialogBuilder.create();
        // Back key and outside taps both cancel, which fires the listener set above.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public static void showGoToPermissionsSettingsDialog(
            final Activity activity, 
            int titleId, int messageId, 
            final int settingsRequestCode, 
            final DialogInterface.OnCancelListener cancelListener
    ) {
        AlertDialog.Builder dialogBuilder = getDialogBuilder(activity);
        dialogBuilder.setTitle(titleId);
        dialogBuilder.setMessage(messageId);

        dialogBuilder.setPositiveButton(R.string.vision_common_android_settings, 
                new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // Opens this app's own details page, addressed by a data URI of "package:"
                    // followed by the application's package name.
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:" + activity.getApplicationContext().getPackageName()));
                    activity.startActivityForResult(intent, settingsRequestCode);
                } catch (ActivityNotFoundException e) {
                    // When no activity handles the details page, fall back to the general
                    // application list under the same request code, so the caller's result
                    // handling does not change.
                    Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                    activity.startActivityForResult(intent, settingsRequestCode);
                }
            }
        });
        dialogBuilder.setNegativeButton(R.string.vision_common_permission_denied_not_now, 
                new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Same as the rationale dialog: declining is routed into the shared cancel
                // listener.
                cancelListener.onCancel(dialog);
            }
        });
        dialogBuilder.setOnCancelListener(cancelListener);

        Dialog dialog = dialogBuilder.create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
