/*
 * Result code plus the picked image URI, which may be null.
 */
package com.selvivo.kindle.utils

import android.net.Uri

class PhotoPickerOrCameraResult(val resultCode: Int, val uri: Uri?) {
}
