/*
 * Connects a WebView file-chooser request to the picture picker or camera and sends the chosen Uri
 * back through filePathCallback. The launcher result reaches the WebView only if filePathCallback
 * is set. When both camera and image permissions are missing, the request is answered with null.
 * Otherwise the chooser is launched. On the result, the picker's Uri wins, and a camera photo path
 * saved in preferences is the fallback. Afterwards the callback and the saved path are cleared.
 */
package com.selvivo.kindle.utils

import android.app.Activity
import android.net.Uri
import android.webkit.ValueCallback
import androidx.activity.result.ActivityResultLauncher
import com.selvivo.android.util.PreferenceManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WebviewFileChooserHandler @Inject constructor(
    private val preferenceManager: PreferenceManager,
    private val permissionsChecker: PermissionsChecker
) {

    var filePathCallback: ValueCallback<Array<Uri>>? = null

    private val isMissingAllPictureChooserPermissions: Boolean
        get() = !permissionsChecker.hasCameraPermission &&
                !permissionsChecker.hasChooseImagePermission

    fun handlePictureChooserRequestCode(
        activity: Activity,
        photoPickerOrCameraLauncher: ActivityResultLauncher<PhotoPickerOrCameraInput>
    ) {
        // If the callback is null, the chooser is launched even when every permission is missing.
        if (isMissingAllPictureChooserPermissions && filePathCallback != null) {
            filePathCallback!!.onReceiveValue(null)
        } else {
            AppChooserUtils.startProfilePictureChooserIntent(
                activity,
                preferenceManager,
                photoPickerOrCameraLauncher
            )
        }
    }

    fun handleFileChooser(result: PhotoPickerOrCameraResult) {
        // With no pending callback nothing is answered, and the saved camera path is left as it
        // is.
        if (filePathCallback == null) {
            return
        }
        val results: Array<Uri>?
        if (result.resultCode == Activity.RESULT_OK) {
            results = result.let {
                val mCameraPhotoPath = preferenceManager.getString(
                    "CameraPhotoPath",
                    ""
                )
                val uri = result.uri
                if (uri != null) {
                    arrayOf(uri)
                } else if (mCameraPhotoPath.isNotEmpty()) {
                    arrayOf(Uri.parse(mCameraPhotoPath))
                } else {
                    null
                }
            }
        } else {
            // A cancelled or failed result sends null to the WebView.
            results = null
        }

        filePathCallback?.onReceiveValue(results)

        // Clearing both keeps a later result from reaching a spent callback or reusing a stale
        // photo path.
        filePathCallback = null
        preferenceManager.setString(
            "CameraPhotoPath",
            ""
        )
    }
}
