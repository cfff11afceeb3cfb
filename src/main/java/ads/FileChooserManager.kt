/*
 * Connects a web file-chooser request to the photo picker or camera and hands the chosen uri back.
 * setFilePathCallback must store the pending callback first. launchFileChooser then starts the
 * chooser through CameraIntentHelper, and onActivityResult answers that callback once and clears
 * it. The CameraPhotoPath preference is a fallback source for the uri and is emptied after each
 * answered result.
 */
package ads

import android.app.Activity
import android.net.Uri
import android.webkit.ValueCallback
import androidx.activity.result.ActivityResultLauncher
import com.selvivo.android.util.PreferenceManager
import com.selvivo.kindle.utils.PhotoPickerOrCameraResult as PhotoPickerResult

class FileChooserManager(private val preferenceManager: PreferenceManager, private val permissionsChecker: PermissionsChecker) {
    private var pendingFilePathCallback: ValueCallback<Array<Uri>?>? = null

    /**
     * True only when both are missing, so camera permission alone or media access alone still lets
     * the chooser launch.
     */
    private fun lacksMediaPermissions(): Boolean =
        !permissionsChecker.hasCameraPermission() && !permissionsChecker.hasMediaAccess()

    fun onActivityResult(result: PhotoPickerResult) {
        // Without a pending callback the result is dropped and CameraPhotoPath is left as it is.
        if (pendingFilePathCallback == null) {
            return
        }

        var results: Array<Uri>? = null

        if (result.resultCode == Activity.RESULT_OK) {
            val fileString: String = preferenceManager.getString("CameraPhotoPath", "")
            val uri = result.uri
            // Prefers the uri from the result and falls back to the stored path when that uri is
            // null. An empty path, or a non-OK result code, leaves results null.
            results = if (uri != null) {
                arrayOf(uri)
            } else if (fileString.length > 0) {
                arrayOf(Uri.parse(fileString))
            } else {
                null
            }
        }

        pendingFilePathCallback?.onReceiveValue(results)
        pendingFilePathCallback = null
        preferenceManager.setString("CameraPhotoPath", "")
    }

    fun launchFileChooser(
        activity: Activity,
        photoPickerOrCameraLauncher: ActivityResultLauncher<ChooserInput>
    ) {
        val callback = pendingFilePathCallback

        // With no pending callback the chooser is launched even when both permissions are missing.
        if (lacksMediaPermissions() && callback != null) {
            callback.onReceiveValue(null)
            return
        }

        CameraIntentHelper.launchPhotoPickerOrCamera(
            activity,
            preferenceManager,
            photoPickerOrCameraLauncher
        )
    }

    fun setFilePathCallback(filePathCallback: ValueCallback<Array<Uri>?>?) {
        pendingFilePathCallback = filePathCallback
    }
}
