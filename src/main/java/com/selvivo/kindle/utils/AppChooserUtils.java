package com.selvivo.kindle.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;

import com.selvivo.android.util.PreferenceManager;
import com.selvivo.kindle.R;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.util.ResUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Chooser and camera helpers. The camera paths save the output location under
 * KEY_CAMERA_PHOTO_PATH so the result handler can find the photo.
 */
public final class AppChooserUtils {

  private static final String PACKAGE_BLUETOOTH = "com.android.bluetooth";
  public static final String KEY_CAMERA_PHOTO_PATH = "CameraPhotoPath";
  public static final int FILE_CHOOSER_REQUEST_CODE = 111;
  private static final String INTENT_GENERIC_MIME_TYPE = "text/plain";

  /**
   * Shows an app chooser when user tries to select an app to send a message, it excludes
   * bluetooth from the list of apps.
   *
   * @param chooserTitle The title which is displayed in the app chooser.
   * @param subject      The subject which will be sent with the intent.
   * @param message      The text message which will be sent with the intent.
   */
  public static void showMessageAppChooserExcludeBluetooth(
          Context context,
          String chooserTitle,
          String subject,
          String message) {
    List<Intent> targetedShareIntents = new ArrayList<>();
    Intent shareIntent = new Intent();

    shareIntent.setAction(Intent.ACTION_SEND);
    shareIntent.setType(INTENT_GENERIC_MIME_TYPE);
    PackageManager manager = context.getPackageManager();
    List<ResolveInfo> resInfoList = manager.queryIntentActivities(shareIntent, 0);

    // Builds one explicit intent per target app so that Bluetooth can be left out of the chooser.
    for (ResolveInfo resInfo : resInfoList) {
      String packageName = resInfo.activityInfo.packageName;

      /* Filter out Bluetooth share */
      if (!PACKAGE_BLUETOOTH.equalsIgnoreCase(packageName)) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, resInfo.activityInfo.name));
        intent.setAction(Intent.ACTION_SEND);
        intent.setType(INTENT_GENERIC_MIME_TYPE);
        intent.setPackage(packageName);      // Target by package name
        intent.putExtra(Intent.EXTRA_TEXT, message);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        targetedShareIntents.add(intent);
      }
    }

    // If no app other than Bluetooth can send text, nothing is shown and no error is raised.
    if (!targetedShareIntents.isEmpty()) {
      // The first intent becomes the chooser's main target and the rest go in as initial intents.
      // Removing it keeps that app from being listed twice.
      Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), chooserTitle);
      chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
              targetedShareIntents.toArray(new Parcelable[0]));
      context.startActivity(chooserIntent);
    }
  }


  /**
   * <p>It will do the following based upon permissions</p>
   * <ul>
   * <li><b>if the gallery permission is present:</b> shows the file chooser dialog to user</li>
   * <li><b>else if the camera permission is present:</b> launches the camera</li>
   * <li><b>else:</b> does nothing</li>
   * </ul>
   */
  public static void startProfilePictureChooserIntent(Activity activity, PreferenceManager preferenceManager) {
    // Storage permission decides the path. With it, the gallery chooser is shown. Without it, the
    // camera opens directly, or nothing happens if camera permission is also missing.
    if (!RuntimePermissionUtils.havePermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
      if (RuntimePermissionUtils.havePermission(activity, Manifest.permission.CAMERA)) {
        launchPermissionsAwareCamera(activity, preferenceManager);
      }
    } else {
      final Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
      final Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
      galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
      galleryIntent.setType("image/*");
      chooserIntent.putExtra(Intent.EXTRA_INTENT, galleryIntent);
      chooserIntent.putExtra(Intent.EXTRA_TITLE, activity.getString(R.string.file_chooser_title));
      // The camera entry is only offered when isAndroid is true. A null camera intent becomes an
      // empty array, so the chooser still opens with the gallery alone.
      if (MyApplication.getInstance().isAndroid()) {
        Intent cameraIntent = getCameraIntent(activity, preferenceManager);
        Intent[] extraIntents = cameraIntent == null ? new Intent[0] : new Intent[]{cameraIntent};
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
      }
      activity.startActivityForResult(chooserIntent, FILE_CHOOSER_REQUEST_CODE);
    }
  }

  /**
   * <p>Launch camera directly through an intent and provides storage location.</p>
   * <p>The result would be returned to the method
   * {@link Activity#onActivityResult(int, int, Intent)} with request code
   * {@link AppChooserUtils#FILE_CHOOSER_REQUEST_CODE}.</p>
   * <p>The location of the camera image is stored in preferences under
   * {@link AppChooserUtils#KEY_CAMERA_PHOTO_PATH}.</p>
   */

  public static void launchPermissionsAwareCamera(Activity activity, PreferenceManager preferenceManager) {
    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    File photoFile = null;
    try {
      // Without a file to write into, the camera is not started.
      photoFile = createImageFile(ResUtils.getApplicationContext());
    } catch (IOException ex) {
      ex.printStackTrace();
      return;
    }
    // From Android N, passing a file: URI to another app throws FileUriExposedException, so a
    // FileProvider content URI is used instead. The authority must match a provider declared as
    // "<package>.provider".
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
      // Saved before launch so that the result handler can find the photo.
      preferenceManager.setString(KEY_CAMERA_PHOTO_PATH, "file:" + photoFile.getAbsolutePath());
      takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
    } else {
      Uri photoURI = FileProvider.getUriForFile(ResUtils.getApplicationContext(), ResUtils.getApplicationContext().getPackageName() + ".provider", photoFile);
      preferenceManager.setString(KEY_CAMERA_PHOTO_PATH, photoURI.toString());
      takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
    }
    // Lets the camera app use the content URI it was given.
    takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    // If no camera app resolves, nothing launches, but the preference has already been
    // overwritten.
    if (takePictureIntent.resolveActivity(ResUtils.getApplicationContext().getPackageManager()) != null) {
      activity.startActivityForResult(takePictureIntent, FILE_CHOOSER_REQUEST_CODE);
    }
  }

  /**
   * Returns null without camera permission or if the file cannot be created. If no camera app
   * resolves, returns the bare intent without an output location.
   */
  @Nullable
  private static Intent getCameraIntent(Activity activity,
                                        PreferenceManager preferenceManager) {
    if (!RuntimePermissionUtils.havePermission(activity, Manifest.permission.CAMERA)) {
      return null;
    }
    final Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
      // Create the File where the photo should go
      File photoFile;
      try {
        photoFile = createImageFile(activity);
      } catch (IOException ex) {
        return null;
      }
      // Continue only if the File was successfully created
      Uri outputUri = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(photoFile)
              : FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", photoFile);
      String photoUri = Build.VERSION.SDK_INT < Build.VERSION_CODES.N
              ? "file:" + photoFile.getAbsolutePath() : outputUri.toString();
      takePictureIntent.putExtra(KEY_CAMERA_PHOTO_PATH, photoUri);
      takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
      takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
              | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
      // Written as soon as the chooser is built, so it is overwritten even if the user then picks
      // the gallery.
      preferenceManager.setString(KEY_CAMERA_PHOTO_PATH, photoUri);
    }
    return takePictureIntent;
  }

  /**
   * Creates e.g. "JPEG_<timestamp>_<random digits>.jpg" in the app's external Pictures folder. If
   * that folder is null, File.createTempFile falls back to the system temp directory.
   */
  private static File createImageFile(Context context) throws IOException {
    return File.createTempFile(
            "JPEG_" + DateUtils.getCurrentTimestamp() + "_",
            ".jpg",
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
  }
}
