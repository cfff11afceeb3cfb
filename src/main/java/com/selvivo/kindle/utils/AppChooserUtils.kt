/*
 * Builds and launches intents for sharing plain text and for choosing a profile picture from the
 * photo picker or the camera, and deletes the photos that camera captures leave behind. Camera
 * flows create a uniquely named JPEG under the app's external Pictures directory, expose it
 * through a FileProvider URI, and record its location in PreferenceManager under
 * KEY_CAMERA_PHOTO_PATH for later readers. startProfilePictureChooserIntent picks the picker or
 * camera route from permission checks, then hands the input to the caller's launcher.
 * clearPhotosDirectory empties the directory those captures use.
 */
package com.selvivo.kindle.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import com.selvivo.android.util.PreferenceManager
import com.selvivo.util.ResUtils
import java.io.File
import java.io.IOException

object AppChooserUtils {
    private const val AUTHORITY = "com.selvivo.provider"

    private const val INTENT_GENERIC_MIME_TYPE = "text/plain"
    private const val PACKAGE_BLUETOOTH = "com.android.bluetooth"

    const val KEY_CAMERA_PHOTO_PATH: String = "CameraPhotoPath"

    @JvmStatic
    fun showShareOptions(
        activity: Activity,
        chooserTitle: String?,
        messageTitle: String?,
        messageBody: String?
    ) {

        // The message body goes out as the text extra and messageTitle as the subject, under the
        // plain-text MIME type.
        val intentBuilder = ShareCompat.IntentBuilder.from(activity)
            .setType(INTENT_GENERIC_MIME_TYPE)
            .setText(messageBody)
            .setChooserTitle(chooserTitle)
            .setSubject(messageTitle)

        val chooserIntent = intentBuilder.createChooserIntent()
        activity.startActivity(chooserIntent)
    }

    @JvmStatic
    fun startProfilePictureChooserIntent(
        activity: Activity,
        preferenceManager: PreferenceManager,
        photoPickerOrCameraLauncher: ActivityResultLauncher<PhotoPickerOrCameraInput>
    ) {
        // With neither the photo picker nor storage permission available, the camera is the only
        // route, and only if CAMERA is held; otherwise nothing is launched.
        if (doNotHaveRuntimePermissionForImages(activity)) {
            if (RuntimePermissionUtils.havePermission(activity, Manifest.permission.CAMERA)) {
                launchPermissionsAwareCamera(
                    activity,
                    preferenceManager,
                    photoPickerOrCameraLauncher
                )
            }
        } else {
            // No camera intent is passed here, only the preference manager.
            photoPickerOrCameraLauncher.launch(
                PhotoPickerOrCameraInput(
                    null,
                    preferenceManager
                )
            )
        }
    }

    /**
     * True only when both checks fail: the system photo picker is unavailable and
     * READ_EXTERNAL_STORAGE is not granted.
     */
    @JvmStatic
    fun doNotHaveRuntimePermissionForImages(activity: Activity): Boolean =
        (!ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(activity)
                && !RuntimePermissionUtils.havePermission(
            activity,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ))

    // Launches the camera, writing the capture to a temporary file shared through this app's FileProvider.
    fun launchPermissionsAwareCamera(
        activity: Activity,
        preferenceManager: PreferenceManager,
        photoPickerOrCameraLauncher: ActivityResultLauncher<PhotoPickerOrCameraInput>
    ) {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // A failed file creation is only printed, and the method returns without launching or
        // telling the caller.
        val photoFile: File = try {
            createImageFile(ResUtils.getApplicationContext())
        } catch (e: IOException) {
            e.printStackTrace()
            return
        }

        val photoURI: Uri? = FileProvider.getUriForFile(
            ResUtils.getApplicationContext(),
            ResUtils.getApplicationContext().packageName + ".provider",
            photoFile
        )

        // This stores the content URI string, while getCameraIntent stores a "file:" path under
        // the same key, so readers of this key can see either form.
        preferenceManager.setString(KEY_CAMERA_PHOTO_PATH, photoURI.toString());
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
        takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // This check runs after the file and preference are written, so when no camera app
        // resolves, both stay in place and the call returns silently.
        if (takePictureIntent.resolveActivity(ResUtils.getApplicationContext().packageManager) != null) {
            photoPickerOrCameraLauncher.launch(
                PhotoPickerOrCameraInput(
                    takePictureIntent,
                    preferenceManager
                )
            )
        }
    }

    /**
     * Construct an intent to open the phone's camera so that the user can capture
     * an image. The intent will direct the camera app to write the image to
     * a temporary file inside the app's storage.
     */
    fun getCameraIntent(
        activity: Context,
        preferenceManager: PreferenceManager
    ): Intent? {
        // Returns null when CAMERA is not granted or the file cannot be created. If no camera app
        // resolves, it returns the bare capture intent with no output file.
        if (!RuntimePermissionUtils.havePermission(activity, Manifest.permission.CAMERA)) {
            // The user has not given us permission to open the camera
            return null
        }

        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Ensure that there's a camera activity to handle the intent
        var photoFile: File
        if (takePictureIntent.resolveActivity(activity.packageManager) != null) {
            // Create the temporary File where the photo should go
            try {
                photoFile = createImageFile(activity)
            } catch (ex: IOException) {
                return null
            }
            // Continue only if the File was successfully created
            val photoFilePath = "file:" + photoFile.absolutePath
            takePictureIntent.putExtra(KEY_CAMERA_PHOTO_PATH, photoFilePath)
            // The AUTHORITY constant has to match a FileProvider declared for this app, or
            // getUriForFile throws IllegalArgumentException.
            val photoURI: Uri = FileProvider.getUriForFile(
                activity,
                AUTHORITY,
                photoFile
            )
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)

            // Save the camera photo path in the preferences.
            preferenceManager.setString(KEY_CAMERA_PHOTO_PATH, photoFilePath)
        }
        return takePictureIntent
    }

    /**
     * Create the temporary File where the camera should write the new image.
     */
    @Throws(IOException::class)
    private fun createImageFile(activity: Context): File {
        // createTempFile adds random digits between prefix and suffix, so names stay unique even
        // when timestamps repeat, e.g. JPEG_<timestamp>_<digits>.jpg.
        val timeStamp: String = DateUtils.getCurrentTimestamp()
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir =
            activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // If getExternalFilesDir returns null, createTempFile falls back to the system temporary
        // directory.
        return File.createTempFile(imageFileName, ".jpg", storageDir)
    }

    /**
     * Clear the files in a directory recursively.
     */
    private fun clearDirectory(file: File?): Boolean =
        file?.let {
            // Only files are deleted. Directories are walked but kept, and anything that is
            // neither a file nor a directory counts as false.
            when {
                file.isFile -> {
                    try {
                        file.delete()
                    } catch (e: SecurityException) {
                        false
                    }
                }

                file.isDirectory -> {
                    (file.list()?.map {
                        clearDirectory(File(file, it))
                    }?.reduceOrNull { acc, b ->
                        acc || b
                    }) ?: false
                }

                else -> false
            }
        } ?: false

    /**
     * Remove all files from the app's pictures directory.
     */
    fun clearPhotosDirectory(context: Context): Boolean =
        clearDirectory(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES))
}
