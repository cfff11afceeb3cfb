/*
 * Keeps one pending file-chooser callback and answers it with the result of a photo-picker or
 * camera launch. setFilePathCallback must store the callback first, because onActivityResult drops
 * any result when none is pending. launchFilePicker either answers null at once or starts the
 * launcher through ShareHelper. onActivityResult then delivers the URI, or the saved
 * "CameraPhotoPath" as a fallback, and clears both the callback and that path.
 */
package app.common2

import android.app.Activity
import android.net.Uri
import android.webkit.ValueCallback
import androidx.activity.result.ActivityResultLauncher
import app.bundle.PreferenceStore
import ads.PermissionsChecker

class FileChooserHelper(
    private val preferenceManager: PreferenceStore,
    private val permissionsChecker: PermissionsChecker
) {
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * This is true only when camera and storage permission are both missing, so either one alone
     * lets the picker open.
     */
    private fun lacksPermissions(): Boolean =
        !permissionsChecker.hasCameraPermission() && !permissionsChecker.hasStoragePermission()

    fun onActivityResult(result: UriResult) {
        if (filePathCallback == null) return

        val uris = if (result.resultCode == Activity.RESULT_OK) {
            val photoPath = preferenceManager.getString("CameraPhotoPath", "")
            val uri = result.getUri()
            when {
                uri != null -> arrayOf(uri)
                // The fallback applies when the activity returns OK without a URI, using the path
                // ShareHelper is given the store to save.
                photoPath.isNotEmpty() -> arrayOf(Uri.parse(photoPath))
                else -> null
            }
        } else null

        filePathCallback?.onReceiveValue(uris)
        // Clearing here means each stored callback is answered once, and resetting the path keeps
        // an old photo from answering a later pick.
        filePathCallback = null
        preferenceManager.putString("CameraPhotoPath", "")
    }

    fun launchFilePicker(activity: Activity, photoPickerOrCameraLauncher: ActivityResultLauncher<*>) {
        if (lacksPermissions() && filePathCallback != null) {
            filePathCallback?.onReceiveValue(null)
        } else {
            @Suppress("UNCHECKED_CAST")
            ShareHelper.launchPhotoOrCamera(activity, preferenceManager, photoPickerOrCameraLauncher as ActivityResultLauncher<CameraIntentRequest>)
        }
    }

    /**
     * Updates the callback used to return the chosen photo back to the caller.
     */
    fun setFilePathCallback(callback: ValueCallback<Array<Uri>>?) {
        filePathCallback = callback
    }
}
