package ads

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.selvivo.android.util.PreferenceManager
import com.selvivo.kindle.utils.AppChooserUtils
import com.selvivo.kindle.utils.RuntimePermissionUtils

/**
 * Camera and photo picker intents for the web view's file chooser, over [AppChooserUtils]: the
 * camera writes to a temporary file whose path is kept under "CameraPhotoPath".
 */
object CameraIntentHelper {

    /** Null without camera permission or when the photo file cannot be made. */
    @JvmStatic
    fun createCameraIntent(context: Context, preferenceManager: PreferenceManager): Intent? =
        AppChooserUtils.getCameraIntent(context, preferenceManager)

    /**
     * Opens the photo picker (with the camera offered beside it); where the picker is missing and
     * storage cannot be read, only the camera, and nothing without camera permission.
     */
    @JvmStatic
    fun launchPhotoPickerOrCamera(
        activity: Activity,
        preferenceManager: PreferenceManager,
        launcher: ActivityResultLauncher<ChooserInput>
    ) {
        if (AppChooserUtils.doNotHaveRuntimePermissionForImages(activity)) {
            if (RuntimePermissionUtils.havePermission(activity, Manifest.permission.CAMERA)) {
                AppChooserUtils.getCameraIntent(activity, preferenceManager)?.let { camera ->
                    launcher.launch(ChooserInput(camera, preferenceManager))
                }
            }
        } else {
            launcher.launch(ChooserInput(null, preferenceManager))
        }
    }
}
