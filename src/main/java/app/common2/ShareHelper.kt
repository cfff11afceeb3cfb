package app.common2

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import app.bundle.PreferenceStore
import app.common.AppResources
import java.io.File
import java.io.IOException

object ShareHelper {

    /**
     * Recursively deletes the files under a folder; the directories themselves are kept.
     *
     * Returns false for a single file, even when it was deleted. For a directory, returns true
     * only if the call returned true for at least one of its entries.
     *
     * @return false if [file] is null
     */
    private fun deleteRecursively(file: File?): Boolean {
        file ?: return false

        var allSuccessful = false

        if (file.isFile) {
            try {
                file.delete()
            } catch (exception: Exception) {
                allSuccessful = false
            }
        } else if (file.isDirectory) {
            // list() returns null on an I/O error, and the result then stays false.
            val files = file.list()
            if (files != null) {
                // map runs over every entry before any is checked, so all entries are visited even
                // after one returns true.
                allSuccessful = files
                    .map { name ->
                        deleteRecursively(File(file, name))
                    }.any { success ->
                        success
                    }
            }
        }

        return allSuccessful
    }

    /**
     * Creates an empty .jpg in the app's external Pictures folder. createTempFile inserts a unique
     * part between prefix and suffix, so calls with the same timestamp still get distinct files.
     * Throws IOException if the file cannot be created.
     */
    private fun createImageFile(context: Context): File {
        //Create an image file name
        val timeStamp = DateFormatUtils.nowIso8601()
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            imageFileName, /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        )
    }

    /**
     * App needs media access permission if the photo picker
     * is not available and if the media permission has not been granted.
     * @param activity
     * @return true if the photo picker is not available and the storage permission is not granted.
     */
    @JvmStatic
    fun needsStoragePermission(activity: Activity): Boolean {
        // Storage permission matters only when the system photo picker is missing.
        return !ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(activity) &&
                !PermissionHelper.hasPermission(
                    activity,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
    }

    @JvmStatic
    fun shareText(activity: Activity, title: String?, subject: String?, text: String?) {
        val builder = ShareCompat.IntentBuilder.from(activity)
            .setType("text/plain")
            .setText(text)
            .setChooserTitle(title)
            .setSubject(subject)
        activity.startActivity(builder.createChooserIntent())
    }

    /**
     * if storage permission is not granted then only a camera capture is possible,
     * and only when the camera permission is granted.
     * Otherwise it will launch photo picker.
     * @param photoPickerOrCameraLauncher activity intent launcher for capturing media
     */
    @JvmStatic
    fun launchPhotoOrCamera(
        activity: Activity,
        preferenceManager: PreferenceStore,
        photoPickerOrCameraLauncher: ActivityResultLauncher<CameraIntentRequest>,
    ) {
        // Without picker or storage access only the camera can be offered. If camera permission is
        // also missing, nothing is launched.
        if (needsStoragePermission(activity)) {
            if (PermissionHelper.hasPermission(activity, Manifest.permission.CAMERA)) {
                launchCameraCapture(activity, preferenceManager, photoPickerOrCameraLauncher)
            }
        } else {
            // No camera intent is passed on this path; only launchCameraCapture supplies one.
            photoPickerOrCameraLauncher.launch(
                CameraIntentRequest(
                    null, preferenceManager
                )
            )
        }
    }

    /**
     * Deletes pictures saved from camera capture.
     */
    fun clearPictures(context: Context): Boolean {
        val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // getExternalFilesDir returns null when external storage is unavailable, and the result is
        // then false.
        return deleteRecursively(storageDir)
    }

    fun createCameraIntent(activity: Context, preferenceManager: PreferenceStore): Intent? {
        // Callers must handle null: it is returned without camera permission or when the image
        // file cannot be created.
        if (!PermissionHelper.hasPermission(activity, Manifest.permission.CAMERA)) {
            return null
        }
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // If no camera activity resolves, the bare intent is still returned, with no output file
        // or stored path.
        if (takePictureIntent.resolveActivity(activity.packageManager) != null) {
            // Create the File where the photo should go
            @Suppress("MoveVariableDeclarationIntoWhen")
            when (val result = try {
                createImageFile(activity)
            } catch (ex: IOException) {
                null
            }) {
                null -> return null
                else -> {
                    // Continue only if the File was successfully created
                    val cameraPhotoPath = "file:" + result.absolutePath
                    takePictureIntent.putExtra("CameraPhotoPath", cameraPhotoPath)
                    // The authority must match a FileProvider declared for the app. getUriForFile
                    // throws IllegalArgumentException for files outside its configured paths.
                    val photoUri = FileProvider.getUriForFile(
                        activity, "com.selvivo.provider",
                        result
                    )
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                    preferenceManager.putString("CameraPhotoPath", cameraPhotoPath)
                }
            }
        }
        return takePictureIntent
    }

    /**
     * launches camera capture for a photo
     */
    fun launchCameraCapture(
        activity: Activity,
        preferenceManager: PreferenceStore,
        photoPickerOrCameraLauncher: ActivityResultLauncher<CameraIntentRequest>,
    ) {
        /**
         * camera capture intent for a photo
         */
        val cameraCaptureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        /**
         * file for the captured photo
         */
        val photoFile: File = try {
            // Uses the application context rather than the activity to create the file and URI.
            createImageFile(AppResources.getAppContext())
        } catch (e: IOException) {
            e.printStackTrace()
            // On failure nothing is stored and nothing is launched.
            return
        }
        val imageCaptureUri = FileProvider.getUriForFile(
            AppResources.getAppContext(),
            "${AppResources.getAppContext().packageName}.provider",
            photoFile
        )
        // This key holds the content URI string here, not a "file:" path as in createCameraIntent,
        // so readers must accept both forms.
        preferenceManager.putString("CameraPhotoPath", imageCaptureUri.toString())
        // pass output uri to the intent
        cameraCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageCaptureUri)
        // Grants the receiving camera app read access to the output URI.
        cameraCaptureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // if capture activity is available
        // launch camera capture
        if (cameraCaptureIntent.resolveActivity(AppResources.getAppContext().packageManager) != null) {
            photoPickerOrCameraLauncher.launch(
                CameraIntentRequest(
                    cameraCaptureIntent,
                    preferenceManager
                )
            )
        }
    }
}
