/*
 * Reports storage and camera permission state on each read, and whether an image can be chosen:
 * either the system photo picker exists or storage read is granted.
 */
package com.selvivo.kindle.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts

class PermissionsChecker(private val context: Context) {

    val hasReadExternalStoragePermission: Boolean
        get() = (context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED)

    val hasCameraPermission: Boolean
        get() = (context.checkSelfPermission(Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED)

    val hasChooseImagePermission: Boolean
        get() {
            // The picker check runs first, so storage permission is queried only when no photo
            // picker is available.
            return ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(context)
                    || hasReadExternalStoragePermission
        }


}
