/*
 * Answers permission questions for FileChooserManager from the given context, covering camera
 * permission, storage read permission and media access.
 */
package ads

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts

class PermissionsChecker(private val context: Context) {
    fun hasCameraPermission(): Boolean {
        return context.checkSelfPermission(android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Media access counts as granted when the photo picker is available, even without storage
     * permission.
     */
    fun hasMediaAccess(): Boolean {
        return (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(context) || hasStoragePermission())
    }

    fun hasStoragePermission(): Boolean {
        return (context.checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
    }
}
