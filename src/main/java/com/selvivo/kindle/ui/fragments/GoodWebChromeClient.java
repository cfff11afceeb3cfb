/*
 * Answers WebView file-upload requests by opening the photo picker or camera through
 * CameraIntentHelper. onShowFileChooser checks camera and storage permission, counting storage as
 * granted when the system photo picker exists, and hands the page's callback to the
 * FileChooserManager before deciding. It then launches the chooser, or launches a request for
 * whatever permissions PermissionUtils says may still be asked. When both are denied and nothing
 * can be asked, it offers app settings in a snackbar and returns false.
 */
package com.selvivo.kindle.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;

import com.selvivo.R;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.ui.SnackbarPresenter;
import com.selvivo.kindle.ui.permissions.PermissionType;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import com.selvivo.android.util.PreferenceManager;
import ads.CameraIntentHelper;
import ads.ChooserInput;
import ads.FileChooserManager;
import ads.PermissionUtils;
import ads.ViewFinder;

public class GoodWebChromeClient extends WebChromeClient {

    /**
     * Receives the permission names built by getPermissionsToRequest.
     */
    private ActivityResultLauncher<String[]> activityResultLauncher;
    private ActivityResultLauncher<ChooserInput> photoPickerOrCameraLauncher;

    private PreferenceManager preferenceManager;
    private Fragment fragment;
    private Activity activity;
    private SnackbarPresenter snackbarPresenter;
    /**
     * Holds the WebView's file path callback for the chooser's result.
     */
    @NonNull private FileChooserManager webviewFileChooserHandler;

    public GoodWebChromeClient(Activity activity, Fragment fragment,
                               ActivityResultLauncher<String[]> activityResultLauncher,
                               PreferenceManager preferenceManager,
                               SnackbarPresenter snackbarPresenter,
                               @NonNull FileChooserManager webviewFileChooserHandler,
                               ActivityResultLauncher<ChooserInput> photoPickerOrCameraLauncher) {

        this.activity = activity;
        this.fragment = fragment;
        this.preferenceManager = preferenceManager;
        this.snackbarPresenter = snackbarPresenter;
        this.activityResultLauncher = activityResultLauncher;
        this.photoPickerOrCameraLauncher = photoPickerOrCameraLauncher;
        this.webviewFileChooserHandler = webviewFileChooserHandler;
    }

    private boolean allPictureChooserPermissionsGranted(boolean cameraPermissionGranted, boolean storagePermissionGranted) {
        // Storage is always required; camera only when MyApplication's isAvailable returns true.
        // E.g. storage granted, camera denied and isAvailable false gives true.
        return storagePermissionGranted && (cameraPermissionGranted || !(MyApplication.getInstance()).isAvailable());
    }

    public String[] getPermissionsToRequest(boolean cameraPermissionGranted, boolean storagePermissionGranted) {
        // Each permission is added only when PermissionUtils approves asking for it under its
        // type, so the array can be empty even with both missing; e.g. camera granted and storage
        // askable gives just READ_EXTERNAL_STORAGE.
        ArrayList<String> neededPermissions = new ArrayList<>();

        if (PermissionUtils.shouldRequestPermission(activity, preferenceManager, cameraPermissionGranted,
                PermissionType.SCANNER)) {
            neededPermissions.add("android.permission.CAMERA");
        }

        if (PermissionUtils.shouldRequestPermission(activity, preferenceManager, storagePermissionGranted,
                PermissionType.FILES)) {
            neededPermissions.add("android.permission.READ_EXTERNAL_STORAGE");
        }

        return neededPermissions.toArray(new String[0]);
    }

    @VisibleForTesting
    boolean isPhotoPickerAvailable(Context ctx) {
        return ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(ctx);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        boolean cameraPermissionGranted, storagePermissionGranted;

        cameraPermissionGranted = PermissionUtils.isPermissionGranted(activity, "android.permission.CAMERA");
        // The system photo picker needs no storage permission, so its presence counts as granted.
        storagePermissionGranted = isPhotoPickerAvailable(activity)
                || PermissionUtils.isPermissionGranted(activity, "android.permission.READ_EXTERNAL_STORAGE");

        // Stored before any branch, including the one that returns false.
        webviewFileChooserHandler.setFilePathCallback(filePathCallback);

        if (allPictureChooserPermissionsGranted(cameraPermissionGranted, storagePermissionGranted)) {
            startChooserIntent(activity, preferenceManager, photoPickerOrCameraLauncher);
            return true;
        }

        String[] neededPermissions = getPermissionsToRequest(cameraPermissionGranted, storagePermissionGranted);
        // Returns true while the permission request is pending.
        if (neededPermissions.length >0) {
            activityResultLauncher.launch(neededPermissions);
            return true;
        }

        // Reached only when nothing can be asked. With neither granted, the user is pointed to
        // settings; if one is granted, e.g. storage but not a camera that isAvailable requires,
        // the chooser still opens below.
        if (!storagePermissionGranted && !cameraPermissionGranted) {
            if (null != snackbarPresenter) {
                snackbarPresenter.showSnackbarWithAction(
                    activity.getString(R.string.upload_scans_permission_message),
                    activity.getString(R.string.upload_scans_permission_settings),
                    view -> ViewFinder.openAppSettings(activity),
                    Snackbar.LENGTH_LONG
                );
            }
            return false; // Indicate that the file chooser is not handled
        }

        startChooserIntent(activity, preferenceManager, photoPickerOrCameraLauncher);
        return true;
    }

    /**
     * Public and taking its inputs as parameters, so tests can replace the launch.
     */
    @VisibleForTesting
    public void startChooserIntent(Activity activity, PreferenceManager preferenceManager,
                                        ActivityResultLauncher<ChooserInput> activityResultLauncher) {
        CameraIntentHelper.launchPhotoPickerOrCamera(activity, preferenceManager, activityResultLauncher);
    }
}
